/*
 * Declares an empty marker interface with no members to implement.
 */
package com.cynotor.common.data.model

interface WithLoader {
}

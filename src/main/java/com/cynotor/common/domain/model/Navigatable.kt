/*
 * Empty marker interface with no members to implement.
 */
package com.cynotor.common.domain.model

interface Navigatable

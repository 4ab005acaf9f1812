/*
 * Generic interface with no members, parameterized by the type T.
 */
package com.cynotor.common.util.delegate

interface DataDelegate<T>

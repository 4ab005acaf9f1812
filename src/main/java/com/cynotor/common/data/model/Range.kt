/*
 * Holds an optional lower and upper bound of any type T.
 */
package com.cynotor.common.data.model

data class Range<T>(
    val from: T?,
    val to: T?
)

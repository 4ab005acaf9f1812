package com.cynotor.common.util

/**
 * Sorts the elements by their position in [order]; elements missing from [order] go last.
 */
fun <T> List<T>.sortedByOrder(order: List<T>): List<T> =
    sortedWith(IndexComparator(nullsLast(naturalOrder()), order.withIndex().associate { it.value to it.index }))

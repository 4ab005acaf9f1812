/*
 * Orders values by the indices that the map gives them. The supplied comparator decides where
 * values missing from the map, whose index is null, end up.
 */
package com.cynotor.common.util

import java.util.Comparator

class IndexComparator<T>(
    private val comparator: Comparator<Int?>,
    private val valueToIndex: Map<T, Int>
) : Comparator<T> {


    override fun compare(a: T, b: T): Int = comparator.compare(
        valueToIndex[a],
        valueToIndex[b]

    )
}

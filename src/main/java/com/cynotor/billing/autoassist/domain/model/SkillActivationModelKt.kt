/*
 * Concatenates all of a map's collection values into one list, in the map's entry iteration order.
 */
package com.cynotor.billing.autoassist.domain.model

fun <T> Map<*, Collection<T>>.flattenValues(): List<T> =
    flatMapTo(mutableListOf(), Map.Entry<*, Collection<T>>::value)

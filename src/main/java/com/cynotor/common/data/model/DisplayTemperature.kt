/*
 * Pairs a temperature with its display precision, and either value may be null.
 */
package com.cynotor.common.data.model

data class DisplayTemperature(
    val temperature: Float?,
    val displayPrecision: Float?,
)

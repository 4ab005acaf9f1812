/*
 * Holds one slice: its legend text, its amount out of the chart maximum, and its color.
 */
package com.cynotor.widgets.charts.percentagechart

import androidx.annotation.ColorInt

data class PercentageChartEntry(
    val label: String,
    val value: Double,
    @ColorInt val color: Int
)

package com.cynotor.common.util

import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * Tablets are the screens whose smallest width is at least 600dp, the usual sw600dp split.
 */
fun Resources.isTablet(): Boolean = configuration.smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP

private const val TABLET_MIN_WIDTH_DP = 600

/**
 * Converts density-independent pixels to whole pixels at the screen's density, rounding to the
 * nearest pixel: 3dp is 8px at density 2.625.
 */
fun dpToPx(dp: Int, resources: Resources): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).roundToInt()

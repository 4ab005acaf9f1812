package com.cynotor.common.util

import android.content.res.Resources

/**
 * Tablets are the screens whose smallest width is at least 600dp, the usual sw600dp split.
 */
fun Resources.isTablet(): Boolean = configuration.smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP

private const val TABLET_MIN_WIDTH_DP = 600

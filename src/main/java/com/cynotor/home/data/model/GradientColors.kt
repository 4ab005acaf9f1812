package com.cynotor.home.data.model

/**
 * Sealed interface with no members; implementations must share its module and package.
 */
internal sealed interface GradientColors

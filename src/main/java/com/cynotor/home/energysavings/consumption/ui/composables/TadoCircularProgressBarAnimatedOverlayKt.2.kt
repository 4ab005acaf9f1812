package com.cynotor.home.energysavings.consumption.ui.composables

/**
 * Overlay opacity, where 0 is fully transparent and 1 is opaque.
 */
private const val LOADING_SPINNER_OVERLAY_ALPHA = 0.7f

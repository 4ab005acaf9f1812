package com.cynotor.room.ui.view

/**
 * Progress per millisecond: 20 ms advance 1 step, 1000 ms advance 50.
 */
private const val STEP_PER_ONE_MS = 0.05

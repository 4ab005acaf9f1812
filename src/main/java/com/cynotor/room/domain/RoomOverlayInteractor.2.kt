package com.cynotor.room.domain

/**
 * Wait after the last debounced change before sending. Each new change restarts the wait.
 */
internal const val DEBOUNCING_IN_MS = 1500L
/**
 * Log tag shared by the overlay interactor's warnings and reports.
 */
internal const val TAG = "RoomOverlayInteractor"

/*
 * Seconds per attempt, fallback timeout seconds, and retry count.
 */
package com.cynotor.startup.domain.usecase

internal const val WIFI_RECONNECT_WAIT_S = 4L
internal const val WIFI_RECONNECT_OVERRIDE_S = 30L
internal const val WIFI_RECONNECT_TRIES = 5

package com.cynotor.sync.domain.service

/**
 * Requests closer together than this collapse into one refresh.
 */
internal const val EVENT_DEBOUNCE_PERIOD = 500L // ms. Used for nuking too frequent data sync requests

/**
 * Allows six attempts: the first plus five retries.
 */
internal const val MAX_DATA_REFRESH_RETRY_COUNT = 5L // Used for a hard limit on retry count of the selected home refresh

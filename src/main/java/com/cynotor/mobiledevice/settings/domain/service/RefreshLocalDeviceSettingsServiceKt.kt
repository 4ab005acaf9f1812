/*
 * Retry limit used by the remote settings refresh in the service implementation.
 */
package com.cynotor.mobiledevice.settings.domain.service

internal const val MAX_CHECK_RETRY_COUNT: Long = 5L

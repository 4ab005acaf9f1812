/*
 * Declares a file-private retry limit of five for data refreshes.
 */
package com.cynotor.common.domain.service

private const val MAX_DATA_REFRESH_RETRY_COUNT = 5L

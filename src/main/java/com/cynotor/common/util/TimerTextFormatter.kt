package com.cynotor.common.util

/**
 * 24 hours × 60 minutes × 60 seconds = 86400.
 */
private const val ONE_DAY_IN_SECONDS = 86400

interface TimerTextFormatter

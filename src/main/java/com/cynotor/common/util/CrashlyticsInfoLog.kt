package com.cynotor.common.util

/**
 * An [Exception] that should be logged as an info.
 */
internal class CrashlyticsInfoLog(message: String) : Exception(message)

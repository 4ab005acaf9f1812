package com.cynotor.android.logging.model

/**
 * Kind of a HAL log entry; Gson writes the constant's name.
 */
enum class LogEntryType {
    Settings,
    GeolocationFix
}

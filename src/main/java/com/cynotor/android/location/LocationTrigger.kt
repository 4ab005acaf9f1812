package com.cynotor.android.location

/**
 * What asked for a location: the periodic check (alarm) or the app itself.
 */
enum class LocationTrigger {
    ALARM,
    APP_TRIGGERED
}

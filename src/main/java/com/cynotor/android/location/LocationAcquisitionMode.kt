package com.cynotor.android.location

/**
 * How a location is acquired.
 */
enum class LocationAcquisitionMode {
    LAST_KNOWN_LOCATION
}

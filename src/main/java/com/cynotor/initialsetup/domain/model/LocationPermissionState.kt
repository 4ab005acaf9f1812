package com.cynotor.initialsetup.domain.model

/**
 * Location permission state reported to the web app; INSUFFICIENT means foreground access only.
 */
enum class LocationPermissionState {
    GRANTED,
    DENIED,
    INSUFFICIENT
}

/*
 * Parsed input of "requestLocationPermission"; a missing enable field reads as false.
 */
package com.cynotor.android.settings.geofencing.ui

internal data class RequestLocationPermissionPayload(var enable: Boolean = false)

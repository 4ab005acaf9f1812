/*
 * Body of the "onLocationPermissionChanged" message, carrying the resulting permission state.
 */
package com.cynotor.android.settings.geofencing.ui

import com.cynotor.initialsetup.domain.model.LocationPermissionState

internal data class LocationPermissionChangedPayload(val locationPermissionState: LocationPermissionState)

/*
 * Body of "onGeofencingWifiNetworks": an enabled flag plus the networks offered for selection.
 */
package com.cynotor.android.settings.geofencing.ui

import com.cynotor.android.settings.geofencing.domain.model.GeofencingWifiNetwork

internal data class OnGeofencingWifiNetworksPayload(val enabled: Boolean, val wifiNetworks: List<GeofencingWifiNetwork>)

/*
 * Wraps one geofencing access token string behind a plain getter.
 */
package com.cynotor.auth.data.entity

internal data class GeofencingAccessTokenEntity(
    private var geofencingAccessToken: String
) {
    fun getGeofencingAccessToken(): String {
        return geofencingAccessToken
    }
}

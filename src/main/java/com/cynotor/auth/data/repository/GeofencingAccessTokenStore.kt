/*
 * Abstracts persistence of one geofencing access token: read, overwrite or wipe.
 */
package com.cynotor.auth.data.repository

internal interface GeofencingAccessTokenStore {

    fun getAccessToken(): String?
    fun saveAccessToken(token: String)
    fun clear()
}

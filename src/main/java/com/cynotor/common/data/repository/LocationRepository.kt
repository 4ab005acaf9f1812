/*
 * Contract for location data kept between calls, exposed as getter and setter pairs plus a
 * background-tracking property. The home appears both as a HomeLocation geofence and as a plain
 * Location, stored through separate methods.
 */
package com.cynotor.common.data.repository

import android.location.Location
import com.cynotor.android.rest.model.GeolocationConfig
import com.cynotor.android.rest.model.HomeLocation
import com.cynotor.common.domain.repository.Repository

/**
 * Repository for location-related data.
 */
interface LocationRepository : Repository {
    /**
     * HomeRepositoryInMemory calls this whenever homes are set, passing the home coordinates and
     * its away radius as the region.
     */
    fun saveHomeLocation(homeLocation: HomeLocation?)
    fun getSavedHomeLocation(): HomeLocation?
    fun setLastKnownLocation(location: Location?)
    fun getLastKnownLocation(): Location?
    fun setHomeLocation(location: Location?)
    fun getHomeLocation(): Location?
    fun setCurrentLocation(location: Location?)
    fun getCurrentLocation(): Location?
    var isBackgroundTracking: Boolean
    fun getLocationProvider(): String?
    fun setLocationProvider(provider: String)
    fun setLastUpdateTime(timestamp: Long)
    fun getLastUpdateTime(): Long
    fun setLocationEnabled(enabled: Boolean)
    fun isLocationEnabled(): Boolean
    fun setLocationTimeout(timeoutMillis: Long)
    fun getLocationTimeout(): Long
    /**
     * Null is accepted, so callers of getGeolocationConfig must handle a missing config.
     */
    fun setGeolocationConfig(config: GeolocationConfig?)
    fun getGeolocationConfig(): GeolocationConfig?
}

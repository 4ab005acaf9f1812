/*
 * Stores location settings, locations and location config in one SharedPreferences instance, each
 * under its own companion key. Locations are saved as JSON of SimpleLocation and read back through
 * loadLocation, which turns them into android Location objects. When stored data is bad,
 * loadLocation logs the error and returns null. Config and home objects round-trip through Gson
 * the same way. Booleans and longs go straight into preferences, and clear removes every key this
 * class writes.
 */
package com.cynotor.common.data.repository

import android.content.SharedPreferences
import android.location.Location
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.cynotor.android.location.SimpleLocation
import com.cynotor.android.rest.model.GeolocationConfig
import com.cynotor.android.rest.model.HomeLocation
import com.cynotor.android.utils.Snitcher

/**
 * Every write uses apply(), so the new value is visible to getters at once and reaches disk
 * asynchronously.
 */
class LocationRepositoryImpl(private val commonPreferences: SharedPreferences) : LocationRepository {

  override fun setLocationEnabled(value: Boolean) {
    // isLocationEnabled reads this flag back and defaults to false when it was never set or after
    // clear.
    commonPreferences.edit().putBoolean(GEO_TRACKING_ENABLED_KEY, value).apply()
    if (value) {
      Snitcher.get().log("geolocation", "location based control is  enabled")
    } else {
      Snitcher.get().log("geolocation", "location based control is NOT enabled")
    }
  }

  /**
   * A missing key gives "UNAVAILABLE", and the elvis maps a stored null to the same default.
   */
  override fun getLocationProvider(): String =
    commonPreferences.getString(LOCATION_SERVICES_MODE_KEY, DEFAULT_LOCATION_SERVICES_MODE) ?: DEFAULT_LOCATION_SERVICES_MODE

  override fun setLocationProvider(value: String) {
    commonPreferences.edit().putString(LOCATION_SERVICES_MODE_KEY, value).apply()
  }

  /**
   * Backed by BOOT_FILTER_KEY with default true, so it reads true until set false, and again after
   * clear.
   */
  override var isBackgroundTracking: Boolean
    get() = commonPreferences.getBoolean(BOOT_FILTER_KEY, true)
    set(value) = commonPreferences.edit().putBoolean(BOOT_FILTER_KEY, value).apply()

  override fun getCurrentLocation(): Location? = loadLocation(LAST_SCHEDULED_LOCATION_KEY)

  override fun setCurrentLocation(value: Location?) {
    if (value != null) {
      // A non-null location is stored as Gson JSON of SimpleLocation, while null removes the key
      // so getCurrentLocation returns null.
      commonPreferences.edit().putString(LAST_SCHEDULED_LOCATION_KEY, Gson().toJson(SimpleLocation(value))).apply()
    } else {
      commonPreferences.edit().remove(LAST_SCHEDULED_LOCATION_KEY).apply()
    }
  }

  override fun getHomeLocation(): Location? {
    return loadLocation(LAST_POSTED_LOCATION_KEY)
  }

  override fun setHomeLocation(value: Location?) {
    // A null argument writes nothing, so any stored value stays in place.
    if (value != null) {
      commonPreferences.edit().putString(LAST_POSTED_LOCATION_KEY, Gson().toJson(SimpleLocation(value))).apply()
    }
  }

  override fun getLastKnownLocation(): Location? {
    return loadLocation(LAST_SEEN_LOCATION_KEY)
  }

  override fun setLastKnownLocation(value: Location?) {
    if (value != null) {
      // Written with SimpleLocation.toJson instead of Gson, but read back through the same Gson
      // path in loadLocation.
      commonPreferences.edit().putString(LAST_SEEN_LOCATION_KEY, SimpleLocation(value).toJson()).apply()
    } else {
      commonPreferences.edit().remove(LAST_SEEN_LOCATION_KEY).apply()
    }
  }

  private fun loadLocation(locationKey: String): Location? {
    // Only the three location keys are accepted; any other key returns null without reading
    // preferences.
    if (locationKey != LAST_SEEN_LOCATION_KEY && locationKey != LAST_POSTED_LOCATION_KEY && locationKey != LAST_SCHEDULED_LOCATION_KEY) {
      return null
    }
    var location: Location? = null
    commonPreferences.getString(locationKey, null)?.let {
      try {
        // If Gson yields null for the stored text, the !! throws NullPointerException, which the
        // second catch handles.
        location = Gson().fromJson(it, SimpleLocation::class.java)!!.toLocation()
      } catch (e: JsonSyntaxException) {
        // Both catches log through Snitcher and leave location null, so callers get null instead
        // of an exception.
        Snitcher.get().logException("Could not parse location for key $locationKey", e)
      } catch (e: NullPointerException) {
        Snitcher.get().logException("Could not parse location for key $locationKey - probably old data with missing fields", e)
      }
    }

    return location
  }

  override fun setLocationTimeout(value: Long) {
    commonPreferences.edit().putLong(LAST_BOOT_TIME_KEY, value).apply()
  }

  /**
   * With nothing stored, the current time is returned; at 1000 ms since epoch with no value saved,
   * the result is 1000.
   */
  override fun getLocationTimeout(): Long = commonPreferences.getLong(LAST_BOOT_TIME_KEY, System.currentTimeMillis())

  /**
   * Same default as above: an unset or cleared value reads as the current time.
   */
  override fun getLastUpdateTime(): Long = commonPreferences.getLong(LAST_TIME_AIRPLANE_MODE_TURNED_OFF_KEY, System.currentTimeMillis())

  override fun setLastUpdateTime(value: Long) {
    commonPreferences.edit().putLong(LAST_TIME_AIRPLANE_MODE_TURNED_OFF_KEY, value).apply()
  }

  override fun getGeolocationConfig(): GeolocationConfig? {
    commonPreferences.getString(LOCATION_CONFIGURATION_KEY, null)?.let {
      try {
        // On success the parsed object is returned from inside let; on JsonSyntaxException control
        // falls through to return null.
        return Gson().fromJson(it, GeolocationConfig::class.java)
      } catch (e: JsonSyntaxException) {
        Snitcher.get().logException("Could not parse location configuration", e)
      }
    }
    return null
  }

  override fun setGeolocationConfig(value: GeolocationConfig?) {
    if (value != null) {
      // null removes the key, so getGeolocationConfig returns null afterwards.
      commonPreferences.edit().putString(LOCATION_CONFIGURATION_KEY, Gson().toJson(value)).apply()
    } else {
      commonPreferences.edit().remove(LOCATION_CONFIGURATION_KEY).apply()
    }
  }

  override fun getSavedHomeLocation(): HomeLocation? {
    commonPreferences.getString(HOME_WITH_GEOFENCING_SETTINGS_KEY, null)?.let {
      try {
        return Gson().fromJson(it, HomeLocation::class.java)
      } catch (e: JsonSyntaxException) {
        Snitcher.get().logException("Could not parse home with geofencing settings", e)
      }
    }
    return null
  }

  override fun saveHomeLocation(homeLocation: HomeLocation?) {
    if (homeLocation != null) {
      commonPreferences.edit().putString(HOME_WITH_GEOFENCING_SETTINGS_KEY, Gson().toJson(homeLocation)).apply()
    } else {
      commonPreferences.edit().remove(HOME_WITH_GEOFENCING_SETTINGS_KEY).apply()
    }
  }

  override fun clear() {
    // Removes all ten companion keys in one editor batch. Afterwards getters report defaults:
    // location disabled, provider "UNAVAILABLE", background tracking true, both times equal to
    // now, and null locations, config and home.
    commonPreferences.edit()
      .remove(GEO_TRACKING_ENABLED_KEY)
      .remove(LAST_SCHEDULED_LOCATION_KEY)
      .remove(LAST_POSTED_LOCATION_KEY)
      .remove(LAST_SEEN_LOCATION_KEY)
      .remove(LOCATION_SERVICES_MODE_KEY)
      .remove(LOCATION_CONFIGURATION_KEY)
      .remove(HOME_WITH_GEOFENCING_SETTINGS_KEY)
      .remove(LAST_TIME_AIRPLANE_MODE_TURNED_OFF_KEY)
      .remove(LAST_BOOT_TIME_KEY)
      .remove(BOOT_FILTER_KEY)
      .apply()
  }

  override fun isLocationEnabled(): Boolean {
    return commonPreferences.getBoolean(GEO_TRACKING_ENABLED_KEY, false)
  }

  companion object {
    private const val LOCATION_SERVICES_MODE_KEY = "locationServicesMode"
    private const val GEO_TRACKING_ENABLED_KEY = "geoTrackingEnabled"
    private const val LAST_SCHEDULED_LOCATION_KEY = "LAST_SCHEDULED_LOCATION"
    private const val LAST_POSTED_LOCATION_KEY = "lastPostedLocation"
    private const val LAST_SEEN_LOCATION_KEY = "lastSeenLocation"
    private const val LOCATION_CONFIGURATION_KEY = "LOCATION_CONFIGURATION"
    private const val HOME_WITH_GEOFENCING_SETTINGS_KEY = "HOME_LOCATION"
    private const val LAST_TIME_AIRPLANE_MODE_TURNED_OFF_KEY = "LAST_TIME_AIRPLANE_MODE_TURNED_OFF"
    private const val LAST_BOOT_TIME_KEY = "LAST_TIME_BOOTED"
    private const val BOOT_FILTER_KEY = "bootFilter"
    /**
     * Public default provider mode, returned by getLocationProvider when nothing is stored.
     */
    const val DEFAULT_LOCATION_SERVICES_MODE = "UNAVAILABLE"
  }
}

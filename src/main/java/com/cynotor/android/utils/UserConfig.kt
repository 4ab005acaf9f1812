package com.cynotor.android.utils

import android.content.SharedPreferences
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * Static access to the user's settings in the common preferences ("MyPreferences"), the file the
 * repositories share. The keys are the ones those repositories write.
 */
object UserConfig {
    private const val HOME_ID_KEY = "homeId"
    private const val GEO_TRACKING_ENABLED_KEY = "geoTrackingEnabled"
    private const val AIRPLANE_MODE_OFF_KEY = "LAST_TIME_AIRPLANE_MODE_TURNED_OFF"

    @JvmStatic
    fun getInstance() = this

    @JvmStatic
    fun getPreferences(): SharedPreferences =
        KoinJavaComponent.get(SharedPreferences::class.java, named("commonPreferences"))

    /** The selected home, -1 when none is selected. */
    @JvmStatic
    fun getHomeId() = getPreferences().getInt(HOME_ID_KEY, -1)

    /** Whether the user turned on location based control (geofencing). */
    @JvmStatic
    fun isLocationEnabled() = getPreferences().getBoolean(GEO_TRACKING_ENABLED_KEY, false)

    @JvmStatic
    fun setAirplaneModeOffTimestamp(timestamp: Long) =
        getPreferences().edit().putLong(AIRPLANE_MODE_OFF_KEY, timestamp).apply()

    /** Tutorial progress is stored under the tutorial's name. */
    @JvmStatic
    fun getTutorialValue(tutorial: Enum<*>, defaultValue: Int) =
        getPreferences().getInt(tutorial.name, defaultValue)

    @JvmStatic
    fun setTutorialValue(tutorial: Enum<*>, value: Int) =
        getPreferences().edit().putInt(tutorial.name, value).apply()

    @JvmStatic
    fun remove(key: String) = getPreferences().edit().remove(key).apply()

    @JvmStatic
    fun clear() = getPreferences().edit().clear().apply()
}

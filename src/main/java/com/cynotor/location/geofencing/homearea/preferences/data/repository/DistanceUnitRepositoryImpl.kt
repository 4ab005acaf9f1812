/*
 * Persists the chosen DistanceUnit as its enum constant name under one SharedPreferences key and
 * reads it back by that name. Both clear and saving null remove the entry.
 */
package com.cynotor.location.geofencing.homearea.preferences.data.repository

import android.content.SharedPreferences
import com.cynotor.location.geofencing.homearea.preferences.domain.model.DistanceUnit

internal class DistanceUnitRepositoryImpl(private val sharedPreferences: SharedPreferences) :
    DistanceUnitRepository {

    override fun getDistanceUnit(): DistanceUnit? {
        return readDistanceUnit()
    }

    override fun clear() {
        saveDistanceUnit(null)
    }

    fun readDistanceUnit(): DistanceUnit? {
        val distanceUnipString = sharedPreferences.getString(DISTANCE_UNIT_ID, null)

        return distanceUnipString?.let {
            // valueOf throws IllegalArgumentException when the stored text matches no DistanceUnit
            // constant.
            DistanceUnit.valueOf(distanceUnipString)
        }
    }

    override fun saveDistanceUnit(distanceUnit: DistanceUnit?) {
        // A null name makes putString remove the key. apply updates memory at once and writes to
        // disk in the background.
        sharedPreferences.edit().putString(DISTANCE_UNIT_ID, distanceUnit?.name)
            .apply()
    }

    companion object {

        /**
         * The shared preferences key for the Distance Unit.
         */
        private const val DISTANCE_UNIT_ID = "distance_unit"
    }
}

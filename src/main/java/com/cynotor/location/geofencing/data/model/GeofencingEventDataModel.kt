/*
 * Carries a geofencing event through WorkManager as one Gson JSON string under a single Data key.
 * toInputData copies the model with non-finite location floats zeroed, then serializes it.
 * fromInputData reads the same key back. Failures are logged through Snitcher and become null.
 */
package com.cynotor.location.geofencing.data.model

import androidx.work.Data
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.cynotor.android.location.SimpleLocation
import com.cynotor.android.utils.Snitcher
import kotlin.math.abs

data class GeofencingEventDataModel(
    val triggeringLocation: SimpleLocation?,
    val geofenceTransition: Int,
    val triggeringGeofences: List<GeofenceIdModel>
) {

    /**
     * Only accuracy, bearing and speed are checked. abs(x) <= Float.MAX_VALUE is false for both
     * infinities and NaN, so -Infinity accuracy becomes 0f while 12.5f stays. Every other field is
     * copied unchanged.
     */
    fun sanitizeLocation(location: SimpleLocation): SimpleLocation {
        return SimpleLocation(
            mLatitude = location.latitude,
            mLongitude = location.longitude,
            mTime = location.time,
            mAccuracy = if (abs(location.accuracy) <= Float.MAX_VALUE) { location.accuracy } else { 0f },
            mProvider = location.provider,
            mBearing = if (abs(location.bearing) <= Float.MAX_VALUE) { location.bearing } else { 0f },
            mElapsedRealtimeNanos = location.elapsedRealtimeNanos,
            mSpeed = if (abs(location.speed) <= Float.MAX_VALUE) { location.speed } else { 0f }
        )
    }

    fun toInputData(): Data? {
        return try {
            val gson = Gson()

            // Fix -Infinity values
            val sanitizedTriggeringLocation = triggeringLocation?.let {
                sanitizeLocation(it)
            }
            val sanitizedModel = this.copy(triggeringLocation = sanitizedTriggeringLocation)

            // Gson by default rejects NaN and infinite floats, so serializing before sanitizing
            // could throw here.
            val serializedModel = gson.toJson(sanitizedModel)
            Data.Builder()
                .putString(KEY_GEOFENCING_EVENT_DATA, serializedModel)
                .build()
        } catch (e: Exception) {
            // Any exception is caught, including build() rejecting a Data payload over
            // WorkManager's size limit.
            Snitcher.getInstance().logger
                .log("Could not serizalize GeofencingEventDataModel: $this", e)
            null
        }
    }

    companion object {
        private const val KEY_GEOFENCING_EVENT_DATA = "key_geofencing_event_data"
        /**
         * A missing key gives a null string, which Gson turns into a null result. Only
         * JsonSyntaxException is caught, so other errors propagate.
         */
        fun fromInputData(inputData: Data): GeofencingEventDataModel? {
            val serializedModel = inputData.getString(KEY_GEOFENCING_EVENT_DATA)
            return try {
                Gson().fromJson(serializedModel, GeofencingEventDataModel::class.java)
            } catch (e: JsonSyntaxException) {
                Snitcher.getInstance().log(
                    "Could not parse GeofencingEventDataModel from input data.", e
                )
                null
            }
        }
    }

}

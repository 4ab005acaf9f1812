/*
 * Carries a geolocation update and its optional log entry through WorkManager input data. The
 * whole model is serialized with Gson into one string key and parsed back in the worker. When the
 * JSON grows past the size limit, the payload is also reported to Crashlytics in chunks before the
 * data is built.
 */
package com.cynotor.location.updates.domain.model

import androidx.work.Data
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.cynotor.android.rest.model.GeolocationUpdate
import com.cynotor.android.utils.Snitcher
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale

data class LocationUpdateDataModel(
    val locationUpdate: GeolocationUpdate,
    val locationLogEntry: GeolocationLogEntry?
) {

    companion object {
        private const val KEY_LOCATION_UPDATE_DATA = "key_location_update_data"
        /**
         * Compared with the JSON string length, so the limit is 10240 characters.
         */
        private const val MAX_DATA_SIZE = 10 * 1024
        private const val MAX_FIREBASE_PAIRS = 60
        private const val CHUNK_SIZE = 512

        /**
         * Returns null when the data key is missing or when parsing throws JsonSyntaxException.
         */
        fun fromInputData(inputData: Data) =
            try {
                Gson().fromJson(
                    inputData.getString(KEY_LOCATION_UPDATE_DATA),
                    LocationUpdateDataModel::class.java
                )
            } catch (exception: JsonSyntaxException) {
                Snitcher.builder().logException("Could not parse LocationUpdateDataModel from input data.", exception)
                null
            }
    }

    // Attaches the oversized payload in numbered chunks to the reported exception.
    fun logOversizedData(dataJson: String) {
        val reporter = FirebaseCrashlytics.getInstance()
        // Chunks hold 512 characters and are capped at 60, so at most 30720 characters are
        // reported; an 11000-character JSON gives 22 chunks keyed 01 to 22.
        val chunks = dataJson.chunked(CHUNK_SIZE).take(MAX_FIREBASE_PAIRS)
        val exception = Exception("LocationUpdateDataModel(${dataJson.length} bytes) exceeds 10KB limit.")

        chunks.forEachIndexed { i, chunk ->
            reporter.setCustomKey(
                "%02d".format(Locale.US, i + 1),
                chunk
            )
        }

        reporter.recordException(exception)
    }

    fun toInputData(): Data {
        val data = Gson().toJson(this)

        // Oversized data is only reported; the same JSON is still put into the Data below.
        if (data.length > MAX_DATA_SIZE) {
            logOversizedData(data)
        }

        return Data.Builder()
            .putString(KEY_LOCATION_UPDATE_DATA, data)
            .build()
    }
}

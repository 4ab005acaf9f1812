/*
 * Filters out null and failed geofencing events, then packs a valid event into input data for
 * GeofencingEventWorker and enqueues it. Events with errors never reach the worker. The
 * not-available error instead triggers geofence re-registration through the application's location
 * manager.
 */
package com.cynotor.location.geofencing

import android.content.Context
import android.util.Log
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent
import com.cynotor.android.app.TadoApplication
import com.cynotor.android.utils.Snitcher
import com.cynotor.location.geofencing.data.model.GeofencingEventDataModel
import java.util.concurrent.TimeUnit

object GeofencingEventWorkManager {

    private const val TAG = "geofencingEventWorkManager"
    private const val WORK_NAME = "geofencing_event_work"

    fun handleEvent(context: Context, geofencingEvent: GeofencingEvent?) {
        if (geofencingEvent == null) {
            Snitcher.getInstance().logger.log(Log.WARN, TAG, "GeofencingEvent is null")
            return
        }

        if (geofencingEvent.hasError()) {
            val errorMessage = GeofenceStatusCodes.getStatusCodeString(geofencingEvent.errorCode)
            Snitcher.getInstance().logger.log(Log.ERROR, TAG, errorMessage)

            // Only GEOFENCE_NOT_AVAILABLE triggers re-registration. Every other error code is
            // logged and dropped.
            if (geofencingEvent.errorCode == GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE) {
                TadoApplication.locationManager.reregisterGeofences()
            }
            return
        }

        // A missing triggering location stays null, and missing triggering geofences become an
        // empty list. If toInputData returns null, the event is dropped without any log line.
        val data = GeofencingEventDataModel(
            triggeringLocation = geofencingEvent.triggeringLocation?.toSimpleLocation(),
            geofenceTransition = geofencingEvent.geofenceTransition,
            triggeringGeofences = geofencingEvent.triggeringGeofences?.toGeofenceIdModels() ?: listOf()
        ).toInputData() ?: return

        // With REPLACE, a new event cancels the unfinished work of an earlier one, so only the
        // newest event's data is sure to be processed. A zero delay and no constraints let the
        // work become eligible at once.
        WorkManager.getInstance(context).enqueueUniqueWork(
            WORK_NAME, ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.Builder(GeofencingEventWorker::class.java)
                .setInitialDelay(0, TimeUnit.SECONDS)
                .setConstraints(Constraints.NONE)
                .setInputData(data)
                .build()
        )
    }
}

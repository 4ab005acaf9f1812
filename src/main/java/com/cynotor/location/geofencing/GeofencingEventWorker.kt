/*
 * Handles one geofence event in WorkManager. The worker reads the event from its input data and
 * logs the transition. It then passes the triggering location to the app-wide location manager.
 * When there is no triggering location, it asks that manager for a location in last-known-location
 * mode.
 */
package com.cynotor.location.geofencing

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.cynotor.android.app.TadoApplication
import com.cynotor.android.location.LocationAcquisitionMode
import com.cynotor.android.location.LocationTrigger
import com.cynotor.android.utils.Snitcher
import com.cynotor.location.geofencing.data.model.GeofencingEventDataModel

/**
 * Sends the location that triggered a geofence transition; without one, the last known location.
 */
class GeofencingEventWorker(
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {

    override fun doWork(): Result {
        // Input that can't be parsed ends the work with failure, and WorkManager does not retry
        // it.
        val model = GeofencingEventDataModel.fromInputData(inputData) ?: run {
            Snitcher.getInstance().log(Log.WARN, TAG, "No geofencing event data")
            return Result.failure()
        }
        Snitcher.getInstance().log(
            TAG,
            "Transition ${model.geofenceTransition} of ${model.triggeringGeofences.map { it.requestId }}"
        )
        val location = model.triggeringLocation
        if (location != null) {
            TadoApplication.locationManager.sendLocation(location)
        } else {
            TadoApplication.locationManager.acquireLocation(LocationAcquisitionMode.LAST_KNOWN_LOCATION, LocationTrigger.APP_TRIGGERED)
        }
        // Success depends only on the input parsing. Whether the location was sent is not reported
        // here.
        return Result.success()
    }

    companion object {
        private const val TAG = "GeofencingEventWorker"
    }
}

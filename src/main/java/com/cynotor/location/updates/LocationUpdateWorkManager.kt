/*
 * Schedules a single named unit of location work through WorkManager, either as a send of one
 * geolocation update or as a stop request. Both enqueue methods use the same unique name with
 * REPLACE, so the later call cancels any pending or running request from the other and takes its
 * place. The worker reads the input data built here to choose between stopping and posting.
 */
package com.cynotor.location.updates

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.cynotor.android.location.updates.LocationUpdateUtil
import com.cynotor.android.rest.model.GeolocationUpdate
import com.cynotor.location.updates.domain.model.LocationUpdateDataModel
import java.util.concurrent.TimeUnit

internal object LocationUpdateWorkManager {

    private const val WORK_NAME = "location_update_work"

    /**
     * Input flag the worker checks first; when true, the worker finishes with success without
     * posting anything.
     */
    const val KEY_CANCEL_WORK = "key_cancel_work"

    /**
     * Linear backoff in seconds: WorkManager multiplies it by the attempt count, so retries wait
     * 30 s, then 60 s, then 90 s.
     */
    private const val BACK_OFF_POLICY_S = 30L

    /**
     * The stop request needs no network, so it can replace a queued update even while the device
     * is offline.
     */
    fun enqueueWork(context: Context) {
        WorkManager.getInstance(context).enqueueUniqueWork(
            WORK_NAME,
            ExistingWorkPolicy.REPLACE,
            buildWorkRequest()
        )
    }

    // Replaces any pending update work with a request that only tells the worker to stop.
    fun buildWorkRequest() =
        OneTimeWorkRequestBuilder<LocationUpdateWorker>()
            .setInitialDelay(0, TimeUnit.SECONDS)
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                BACK_OFF_POLICY_S,
                TimeUnit.SECONDS
            )
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                    .build()
            )
            .setInputData(
                Data.Builder()
                    .putBoolean(KEY_CANCEL_WORK, true)
                    .build()
            ).build()

    fun enqueueUpdate(context: Context, locationUpdate: GeolocationUpdate) {
        WorkManager.getInstance(context).enqueueUniqueWork(
            WORK_NAME,
            ExistingWorkPolicy.REPLACE,
            buildUpdateRequest(locationUpdate)
        )
    }

    /**
     * Requires a connected network, so the update waits until one is available; the update and its
     * log entry travel as serialized input data.
     */
    fun buildUpdateRequest(locationUpdate: GeolocationUpdate) =
        OneTimeWorkRequestBuilder<LocationUpdateWorker>()
            .setInitialDelay(0, TimeUnit.SECONDS)
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                BACK_OFF_POLICY_S,
                TimeUnit.SECONDS
            )
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setInputData(
                LocationUpdateDataModel(
                    locationUpdate,
                    LocationUpdateUtil.createLogEntry(locationUpdate)
                ).toInputData()
            ).build()
}

/*
 * Runs one location-update request in the background. It either honours a stop flag, or restores
 * the serialized update, stamps it with device state and attempt data, and posts it through the
 * injected use case. Outcomes map to WorkManager results: retry lets WorkManager reschedule with
 * backoff, while success or failure ends the work. Each early exit logs the worker state before
 * returning.
 */
package com.cynotor.location.updates

import android.content.Context
import android.util.Log
import androidx.work.ListenableWorker.Result
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.cynotor.android.location.updates.LocationUpdateUtil
import com.cynotor.android.rest.model.GeolocationUpdate
import com.cynotor.android.utils.DebugUtil
import com.cynotor.android.utils.Snitcher
import com.cynotor.location.domain.exception.PostLocationApiException
import com.cynotor.location.updates.LocationUpdateWorkManager.KEY_CANCEL_WORK
import com.cynotor.location.updates.domain.model.GeolocationLogEntry
import com.cynotor.location.updates.domain.model.LocationUpdateDataModel
import com.cynotor.location.updates.domain.usecase.LocationUpdateUseCase
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class LocationUpdateWorker(
    context: Context,
    params: WorkerParameters
) : RxWorker(context, params), KoinComponent {

    companion object {
        private const val TAG = "locationUpdateWorker"
        /**
         * Checked against runAttemptCount, which starts at 0, so the post is tried at counts 0
         * through 5 (six runs), and a run at count 6 fails.
         */
        private const val MAX_ATTEMPTS = 5

        // API errors are final; any other error is retried.
        private fun mapErrorToResult(throwable: Throwable) =
            when (throwable) {
                is PostLocationApiException -> Result.failure()
                else -> {
                    Snitcher.builder().toLogcat().logError(TAG, "Failed to post new location, will retry.", throwable)
                    Result.retry()
                }
            }

        private fun logSuccessResult(update: GeolocationUpdate): Result {
            Snitcher.builder().log(
                TAG,
                "Successfully posted location update: {lat:${update.location?.latitude},lon:${update.location?.longitude}}."
            )
            return Result.success()
        }
    }

    /**
     * Resolved lazily from Koin on first access, which happens only when a post is made.
     */
    val locationUpdateUseCase: LocationUpdateUseCase by inject()

    /**
     * Called when WorkManager stops the run, for example when REPLACE swaps in a newer request;
     * the state is logged before the base handling.
     */
    override fun onStopped() {
        logWorkState()
        super.onStopped()
    }

    override fun createWork(): Single<Result> {
        if (inputData.getBoolean(KEY_CANCEL_WORK, false)) {
            Snitcher
                .builder()
                .toLogcat()
                .log(Log.DEBUG, TAG, "LocationUpdate work externally canceled.")
            logWorkState()
            return Single.just(Result.success())
        }

        val model = LocationUpdateDataModel.fromInputData(inputData)

        // The attempt limit is checked before the payload, so an exhausted run fails even when its
        // data is valid.
        if (runAttemptCount > MAX_ATTEMPTS) {
            Snitcher
                .builder()
                .toLogcat()
                .log(Log.DEBUG, TAG, "Maximum attempt count exceeded, will cancel work.")
            logWorkState()
            return Single.just(Result.failure())
        }

        // Covers both a missing or unparsable payload, where the model is null, and a model that
        // Gson built without an update.
        if (model?.locationUpdate == null) {
            Snitcher
                .builder()
                .toLogcat()
                .log(Log.DEBUG, TAG, "Location is null. No update sent.")
            logWorkState()
            return Single.just(Result.failure())
        }

        // Device state is read when the worker runs, not when the work is enqueued, so every run
        // records the current state.
        model.locationLogEntry?.setDeviceState(LocationUpdateUtil.getDeviceState())

        model.locationUpdate.setUpdate(
            GeolocationUpdate.Update(
                runAttemptCount,
                DebugUtil.getDroppedLocations()
            )
        )

        return postLocation(model.locationUpdate, model.locationLogEntry)
    }

    /**
     * Parses the input data again rather than reusing the caller's model; for a stop request this
     * yields a null update and a null entry.
     */
    fun logWorkState() {
        val model = LocationUpdateDataModel.fromInputData(inputData)
        LocationUpdateUtil.logWorkerState(
            TAG,
            model?.locationUpdate,
            model?.locationLogEntry,
            runAttemptCount,
            id
        )
    }

    /**
     * Completion maps to success, and any error becomes failure or retry through mapErrorToResult,
     * so errors reach WorkManager as results rather than as a failed Single.
     */
    fun postLocation(
        location: GeolocationUpdate,
        logEntry: GeolocationLogEntry?
    ) = locationUpdateUseCase
        .sendLocationUpdate(location, logEntry)
        .toSingle { logSuccessResult(location) }
        .onErrorReturn { mapErrorToResult(it) }
}

/*
 * Uploads a location fix through TadoLocationApiService and turns the HTTP reply into a
 * Completable. A 2xx reply calls onLocationUpdated with the config-etag header. Any other status
 * is logged, recorded on the log entry, reported to the location manager as a failure, and raised
 * as PostLocationApiException.
 */
package com.cynotor.location.domain.usecase

import android.util.Log
import com.cynotor.android.app.TadoApplication
import com.cynotor.android.location.updates.LocationUpdateUtil
import com.cynotor.android.logging.FileLogger
import com.cynotor.android.rest.model.GeolocationUpdate
import com.cynotor.android.utils.Snitcher
import com.cynotor.location.domain.api.TadoLocationApiService
import com.cynotor.location.domain.exception.PostLocationApiException
import com.cynotor.location.updates.domain.model.GeolocationLogEntry
import io.reactivex.Completable
import retrofit2.Response

class PostLocationUpdateUseCaseImpl(
    private val tadoLocationApiService: TadoLocationApiService
) : PostLocationUpdateUseCase {
    override fun postLocationUpdate(
        homeId: Int,
        mobileDeviceId: Int,
        location: GeolocationUpdate,
        logEntry: GeolocationLogEntry?
    ): Completable =
        tadoLocationApiService
            .putGeolocationFix(
                homeID = homeId,
                mobileDeviceId = mobileDeviceId,
                update = location
            ).map { response: Response<Unit> ->
                when {
                    // Transport failures reach the Single as errors and skip this map, so only
                    // HTTP replies that arrive are sorted here.
                    response.isSuccessful -> {
                        // The header may be missing, and then a null version is passed on.
                        onLocationUpdated(
                            location,
                            logEntry,
                            response.headers().get("config-etag")
                        )
                        response
                    }
                    else -> {
                        // Example: a 404 reply sets the log entry's errorDescription to "404" and
                        // ends the Completable with PostLocationApiException(404).
                        val errorCode = response.code()
                        Snitcher.get().log(
                            Log.ERROR,
                            TAG,
                            "%d Unsuccessful response. Url %s Body was %s",
                            errorCode,
                            response.raw().request.url.toUrl().toString(),
                            if (response.raw().request.body != null) {
                                response.raw().request.body?.toString()
                            } else {
                                "null body"
                            }
                        )

                        logEntry?.let {
                            it.errorDescription = errorCode.toString()
                        }
                        // A missing update object counts as attempt 0.
                        TadoApplication.locationManager.sendGeolocationFail(
                            errorCode,
                            location.update?.attempt ?: 0,
                            location
                        )
                        // Throwing inside map turns the Single into an error, and ignoreElement
                        // passes that error to the Completable's subscriber.
                        throw PostLocationApiException(errorCode)
                    }
                }
            }.ignoreElement()

    /**
     * Works in this order: it writes the log entry asynchronously, stores the fix id as the last
     * location id, then notifies the location manager with the config version.
     */
    fun onLocationUpdated(
        location: GeolocationUpdate,
        logEntry: GeolocationLogEntry?,
        geoConfigVersion: String?
    ) {
        logEntry?.let { FileLogger.logAsync(it) }
        LocationUpdateUtil.setLastLocationID(location.id)
        TadoApplication.locationManager.notifyOnLocationUpdated(geoConfigVersion, location)
    }

    companion object {
        private const val TAG = "postLocationUpdateUseCase"
    }

}

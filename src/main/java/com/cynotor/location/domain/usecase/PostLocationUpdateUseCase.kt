/*
 * Contract for sending one location fix for a home and mobile device, with an optional log entry,
 * as a Completable.
 */
package com.cynotor.location.domain.usecase

import com.cynotor.android.rest.model.GeolocationUpdate
import com.cynotor.location.updates.domain.model.GeolocationLogEntry
import io.reactivex.Completable

interface PostLocationUpdateUseCase {
    fun postLocationUpdate(
        homeId: Int,
        mobileDeviceId: Int,
        location: GeolocationUpdate,
        logEntry: GeolocationLogEntry?
    ): Completable
}

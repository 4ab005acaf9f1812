/*
 * Contract for sending one geolocation update, with an optional log entry, as a deferred
 * Completable.
 */
package com.cynotor.location.updates.domain.usecase

import com.cynotor.android.rest.model.GeolocationUpdate
import com.cynotor.location.updates.domain.model.GeolocationLogEntry

import io.reactivex.Completable

interface LocationUpdateUseCase {
    fun sendLocationUpdate(location: GeolocationUpdate, logEntry: GeolocationLogEntry?): Completable
}

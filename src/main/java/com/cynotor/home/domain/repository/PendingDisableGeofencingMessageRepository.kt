/*
 * Contract for emitting disable-geofencing signals and observing them as a shared flow.
 */
package com.cynotor.home.domain.repository

import kotlinx.coroutines.flow.SharedFlow

interface PendingDisableGeofencingMessageRepository {
    suspend fun emitDisableGeofencing()
    fun getDisableGeofencingFlow(): SharedFlow<Boolean>
}

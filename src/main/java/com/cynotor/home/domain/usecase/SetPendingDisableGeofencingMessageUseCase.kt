/*
 * Contract for raising a pending disable-geofencing signal.
 */
package com.cynotor.home.domain.usecase

interface SetPendingDisableGeofencingMessageUseCase {
    suspend fun setPendingDisableGeofencingMessage()
}

/*
 * Raises the signal by emitting into the repository's shared flow, so the call suspends until
 * current collectors have received it.
 */
package com.cynotor.home.domain.usecase

import com.cynotor.home.domain.repository.PendingDisableGeofencingMessageRepository

class SetPendingDisableGeofencingMessageUseCaseImpl(private val pendingDisableGeofencingMessageRepository: PendingDisableGeofencingMessageRepository) :
    SetPendingDisableGeofencingMessageUseCase {
    override suspend fun setPendingDisableGeofencingMessage() {
        pendingDisableGeofencingMessageRepository.emitDisableGeofencing()
    }
}

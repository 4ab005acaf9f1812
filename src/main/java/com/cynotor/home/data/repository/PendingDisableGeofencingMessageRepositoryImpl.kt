/*
 * Relays disable-geofencing signals in memory through a shared flow with no replay or buffer. Emit
 * only reaches collectors subscribed at that moment, and it suspends until they take the value.
 */
package com.cynotor.home.data.repository

import com.cynotor.home.domain.repository.PendingDisableGeofencingMessageRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class PendingDisableGeofencingMessageRepositoryImpl : PendingDisableGeofencingMessageRepository {
    private val _disableGeofencingFlow = MutableSharedFlow<Boolean>()
    private val disableGeofencingFlow: SharedFlow<Boolean> = _disableGeofencingFlow

    override suspend fun emitDisableGeofencing() {
        _disableGeofencingFlow.emit(true)
    }

    override fun getDisableGeofencingFlow(): SharedFlow<Boolean> {
        return disableGeofencingFlow
    }
}

package com.cynotor.forceupdate.data.bus

import io.reactivex.Completable

/**
 * A signal reaches observers as completion and carries no value.
 */
interface ForceUpdateBus {
    /**
     * Let the bus know that there's a need for a force update
     */
    fun signalForceUpdate()

    /**
     * Observe the signals for force update
     */
    fun observeForceUpdate(): Completable
}

/*
 * Single process-wide bus backed by a CompletableSubject. The first signal completes it, and later
 * subscribers also complete at once. Repeated signals change nothing.
 */
package com.cynotor.forceupdate.data.bus

import io.reactivex.Completable
import io.reactivex.subjects.CompletableSubject

object ForceUpdateBusImpl: ForceUpdateBus {
    private val bus = CompletableSubject.create()

    override fun signalForceUpdate() = bus.onComplete()

    override fun observeForceUpdate(): Completable = bus

}

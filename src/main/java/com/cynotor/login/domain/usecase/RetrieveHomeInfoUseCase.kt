/*
 * Refreshes the selected home during startup when a home id is given, timing the refresh with a
 * profiler trace; with a null id it completes at once.
 */
package com.cynotor.login.domain.usecase

import com.cynotor.common.domain.usecase.RefreshSelectedHomeUseCase
import com.cynotor.common.util.StartupProcessProfiler

import io.reactivex.Completable

class RetrieveHomeInfoUseCase(
    private val startupProcessProfiler: StartupProcessProfiler,
    private val refreshSelectedHomeUseCase: Lazy<RefreshSelectedHomeUseCase>
) {

    fun retrieveHomeInfo(homeId: Int?): Completable {
        return if (homeId != null) {
            // The trace starts when this method is called, not when the Completable is subscribed.
            startupProcessProfiler.startRetrieveHomeDetailsTrace()
            refreshSelectedHomeUseCase.value.refreshCompletable
                .doOnComplete {
                    startupProcessProfiler.stopRetrieveHomeDetailsTrace()
                }
        } else {
            Completable.complete()
        }
    }
}

/*
 * Runs startup initialization off the main thread after earlier startup work has finished.
 * scheduleInBackground subscribes on the io scheduler and returns at once. The chain waits for
 * WebView pre-caching and then the startup gauge's precondition signal, and only then runs the
 * merged init calls, which here hold installation-info setup.
 */
package com.cynotor.login.domain.usecase

import android.app.Activity

import com.cynotor.android.entities.InstallationInfo
import com.cynotor.common.util.subscribeCompletable
import com.cynotor.room.domain.PreCacheAllWebViewsUseCase
import com.cynotor.startup.domain.StartupGauge

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class ScheduleBackgroundInitCallsUseCase(
    private val startupGauge: StartupGauge,
    private val preCacheAllWebViewsUseCase: PreCacheAllWebViewsUseCase,
) {
    /**
     * One InstallationInfo per use case instance, shared by every subscription to
     * initInstallationInfo.
     */
    private val installationInfo = InstallationInfo()

    fun scheduleInBackground(activity: Activity) {
        scheduleInitCalls(activity)
            .subscribeOn(Schedulers.io())
            .subscribeCompletable()
    }

    private fun scheduleInitCalls(activity: Activity): Completable {
        // Merged calls run together; the merge completes when all of them complete and fails on
        // the first error.
        val initCalls = Completable.merge(
            listOf(
                initInstallationInfo(),
            )
        )

        // Wait for the startup UI to be shown before running the init calls
        return preCacheAllWebViewsUseCase.preCacheAllWebViews(activity)
            .andThen(startupGauge.preconditionFinishedCompletable)
            .andThen(initCalls)
    }

    private fun initInstallationInfo(): Completable {
        // Adapts the callback: work starts on each subscription, onSuccess completes the
        // Completable and onError fails it.
        return Completable.create { emitter ->
            installationInfo.initInstallation(object : InstallationInfo.InitInstallationCallback {
                override fun onSuccess() {
                    emitter.onComplete()
                }

                override fun onError(e: Throwable) {
                    emitter.onError(e)
                }
            })
        }
    }
}

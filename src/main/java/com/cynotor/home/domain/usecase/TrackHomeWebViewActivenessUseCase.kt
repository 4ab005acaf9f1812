/*
 * Decides when the home web view needs an activeness update, and records activeness periodically.
 * needsActivenessUpdate is true when the last record is over 30 days old, or when the stored
 * version threshold is below the current one; in that case it raises the threshold.
 * startActivenessReporting keeps writing the current time until its disposable is disposed.
 */
package com.cynotor.home.domain.usecase

import com.cynotor.common.util.subscribeCompletable
import com.cynotor.home.domain.repository.HomeWebViewActivenessRepository
import com.cynotor.home.domain.repository.NativeVersionUpdateThresholdDetectorRepository
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.time.Clock
import java.time.Duration
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit

class TrackHomeWebViewActivenessUseCase(
    private val nativeVersionUpdateThresholdDetectorRepository: NativeVersionUpdateThresholdDetectorRepository,
    private val homeWebViewActivenessRepository: HomeWebViewActivenessRepository,
    private val activenessReportIntervalInMillis: Long = 60_000,
    private val clock: Clock
) {
    companion object {
        const val CURRENT_NATIVE_VERSION_UPDATE_THRESHOLD = 2
        private val INACTIVE_TOO_LONG_DURATION = Duration.of(30, ChronoUnit.DAYS)
    }

    internal fun recordActivenessAndComplete(emitter: CompletableEmitter) {
        homeWebViewActivenessRepository.recordActiveness()
        emitter.onComplete()
    }

    fun isInactiveTooLong(): Boolean =
        homeWebViewActivenessRepository.getLastActiveness()?.let {
            // The comparison is strictly greater. Exactly 30 days since the last record still
            // counts as active, while 30 days and one second does not. No record at all counts as
            // active.
            Duration.between(it, clock.instant()) > INACTIVE_TOO_LONG_DURATION
        } ?: false

    fun bumpVersionUpdateThreshold(): Boolean {
        // Example: nothing stored reads as 0, and 0 < 2, so 2 is written and true is returned. The
        // next call reads 2 and returns false.
        val result = nativeVersionUpdateThresholdDetectorRepository.getVersionUpdateThreshold() <
                CURRENT_NATIVE_VERSION_UPDATE_THRESHOLD
        if (result) {
            nativeVersionUpdateThresholdDetectorRepository.update(
                CURRENT_NATIVE_VERSION_UPDATE_THRESHOLD
            )
            return true
        }
        return false
    }

    /**
     * The || short-circuits. When inactivity alone decides, the threshold is neither checked nor
     * written on that call.
     */
    fun needsActivenessUpdate() = (isInactiveTooLong() || bumpVersionUpdateThreshold())

    /**
     * Periodically records the current time as last activeness.
     */
    fun startActivenessReporting(disposeBag: CompositeDisposable) {
        // Each subscription records at once and completes. delay holds the completion for the
        // interval, and repeat then resubscribes. With the default 60000 ms, records land at about
        // 0 s, 60 s, 120 s and so on.
        Completable.create {
            recordActivenessAndComplete(it)
        }.delay(activenessReportIntervalInMillis, TimeUnit.MILLISECONDS)
            .repeat()
            .subscribeCompletable()
            .addTo(disposeBag)
    }
}

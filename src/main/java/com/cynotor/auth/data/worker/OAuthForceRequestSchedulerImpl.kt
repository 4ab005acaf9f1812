/*
 * Implements the scheduler with WorkManager unique work under two fixed names, so at most one
 * periodic and one one-time OAuthForceRequestWorker are queued at a time. Both scheduling calls do
 * nothing without stored credentials, and both apply the same constraints from WorkConfiguration.
 */
package com.cynotor.auth.data.worker

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.cynotor.auth.domain.usecase.CurrentOAuthCredentialsUseCase
import java.util.concurrent.TimeUnit

class OAuthForceRequestSchedulerImpl(
    private val credentials: CurrentOAuthCredentialsUseCase,
    private val workManager: WorkManager,
    private val workConfiguration: WorkConfiguration,
) : OAuthForceRequestScheduler {

    /**
     * The interval and constraints are passed in rather than fixed here; defaultWorkConfiguration
     * supplies the usual values.
     */
    data class WorkConfiguration(
        val periodicIntervalMillis: Long,
        val constraints: Constraints,
    )

    /** Only while logged in; KEEP leaves an already scheduled periodic refresh as it is. */
    override fun schedulePeriodic() {
        if (!credentials.hasCredentials()) return
        /**
         * WorkManager raises any interval below its 15-minute minimum to that minimum.
         */
        val request = PeriodicWorkRequestBuilder<OAuthForceRequestWorker>(
            workConfiguration.periodicIntervalMillis, TimeUnit.MILLISECONDS
        )
            .setConstraints(workConfiguration.constraints)
            .build()
        workManager.enqueueUniquePeriodicWork(PERIODIC_WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    /** Replaces any pending one-time refresh; a negative delay runs it at once. */
    override fun scheduleOneTime(delayInMillis: Long) {
        if (!credentials.hasCredentials()) return
        // Example: a delay of -5000 becomes 0, so the work runs as soon as the constraints hold.
        val request = OneTimeWorkRequestBuilder<OAuthForceRequestWorker>()
            .setInitialDelay(delayInMillis.coerceAtLeast(0), TimeUnit.MILLISECONDS)
            .setConstraints(workConfiguration.constraints)
            .build()
        workManager.enqueueUniqueWork(ONE_TIME_WORK_NAME, ExistingWorkPolicy.REPLACE, request)
    }

    override fun cancelOneTime() {
        // Cancels only the one-time work; the periodic work under the other name keeps running.
        workManager.cancelUniqueWork(ONE_TIME_WORK_NAME)
    }

    companion object {
        /**
         * Renaming either name strands work already enqueued under the old one, which neither
         * KEEP, REPLACE nor cancelOneTime would then reach.
         */
        private const val PERIODIC_WORK_NAME = "oauth_force_request_periodic"
        private const val ONE_TIME_WORK_NAME = "oauth_force_request_one_time"

        /**
         * Example: 12 hours is 43,200,000 ms, and the sole constraint is a connected network.
         */
        fun defaultWorkConfiguration() = WorkConfiguration(
            periodicIntervalMillis = TimeUnit.HOURS.toMillis(12),
            constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build(),
        )
    }
}

/*
 * Schedules and cancels one delayed run of StandardCheckLocationWorker through WorkManager. Both
 * methods use the same unique work name, so a later schedule call replaces any run still pending,
 * and cancel removes it. The delay comes from the caller's interval, and the run also waits for a
 * connected network.
 */
package com.cynotor.location.domain.worker

import android.content.Context
import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.cynotor.android.utils.Snitcher
import org.joda.time.DateTime
import java.util.concurrent.TimeUnit

object StandardCheckLocationWorkManager {
    private const val WORK_NAME = "standard_check_location_work"
    /**
     * This is the base delay for linear retry backoff, in seconds: WorkManager waits this value
     * times the attempt number, for example 60 s, 120 s, then 180 s after successive retries.
     */
    private const val BACK_OFF_POLICY_S = 60L

    fun schedule(context: Context, wakeupIntervalMillis: Long) {
        // The minute count uses integer division, so 90 000 ms is logged as 1 minute. The logged
        // time is now plus the interval, which is the earliest start; the network constraint can
        // push the real start later.
        Snitcher.getInstance().logger.log(
            Log.INFO, "StandardCheckLocationWorkManager", "Setting up next alarm at %s (%d minutes difference)",
            DateTime(
                System.currentTimeMillis() + wakeupIntervalMillis
            ).toString(), wakeupIntervalMillis / TimeUnit.MINUTES.toMillis(1)
        )

        // REPLACE cancels any unfinished work with this name, so only the delay from the newest
        // schedule call takes effect.
        WorkManager.getInstance(context).enqueueUniqueWork(
            WORK_NAME, ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.Builder(StandardCheckLocationWorker::class.java)
                .addTag(WORK_NAME)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    BACK_OFF_POLICY_S,
                    TimeUnit.SECONDS
                )
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setInitialDelay(wakeupIntervalMillis, TimeUnit.MILLISECONDS)
                .build()
        )
    }

    fun cancel(context: Context) {
        WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
    }
}

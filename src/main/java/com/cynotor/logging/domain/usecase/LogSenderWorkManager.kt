/*
 * Builds and enqueues one named WorkManager job. The job runs LogSenderWorker once the network is
 * connected and retries with exponential backoff.
 */
package com.cynotor.logging.domain.usecase

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import java.util.concurrent.TimeUnit

object LogSenderWorkManager {

    private const val WORK_NAME = "log_sender_work"
    /**
     * This is the base backoff in seconds. With the EXPONENTIAL policy, retries wait about 30s,
     * 60s, 120s and so on, up to WorkManager's cap.
     */
    private const val BACK_OFF_POLICY_S: Long = 30

    fun createWorkRequest(): OneTimeWorkRequest =
        OneTimeWorkRequest.Builder(LogSenderWorker::class.java)
            .setInitialDelay(0, TimeUnit.SECONDS)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, BACK_OFF_POLICY_S, TimeUnit.SECONDS)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()

    fun enqueueWork(context: Context) {
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                WORK_NAME,
                ExistingWorkPolicy.REPLACE,
                createWorkRequest()
            )
    }
}

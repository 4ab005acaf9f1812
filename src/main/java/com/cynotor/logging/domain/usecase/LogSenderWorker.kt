/*
 * WorkManager worker that uploads logs through the Koin-injected LogSendingController and turns
 * the outcome into a Result. It returns success on completion and retry on error until the attempt
 * limit is passed, then failure.
 */
package com.cynotor.logging.domain.usecase

import android.content.Context

import androidx.work.ListenableWorker.Result
import androidx.work.RxWorker
import androidx.work.WorkerParameters

import com.cynotor.android.utils.Snitcher
import com.cynotor.logging.domain.controller.LogSendingController

import io.reactivex.Single

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LogSenderWorker(
    context: Context,
    params: WorkerParameters,
) : RxWorker(context, params), KoinComponent {
    /**
     * This is resolved from Koin on first use inside createWork, so the logging module must be
     * loaded before the worker runs.
     */
    private val logSendingController: LogSendingController by inject()

    override fun createWork(): Single<Result> =
        logSendingController.sendLogs()
            .toSingle { successResult() }
            .onErrorReturn { e ->
                failureResult(e)
            }

    companion object {
        private const val TAG = "LogSenderWorker"

        private const val MAX_ATTEMPTS = 10

        private fun successResult(): Result {
            Snitcher.getInstance().logger.log(TAG, "Logs have been successfully sent")

            return Result.success()
        }

        private fun LogSenderWorker.failureResult(throwable: Throwable): Result {
            // runAttemptCount is 0 on the first run, so counts 0 through 10 return retry and the
            // twelfth run returns failure if it also fails.
            val attemptNumber = runAttemptCount
            Snitcher.getInstance().logger.logError("Logs sending has failed (attempt $attemptNumber/$MAX_ATTEMPTS)", throwable)

            return if (attemptNumber <= MAX_ATTEMPTS) {
                Result.retry()
            } else {
                Result.failure()
            }
        }
    }
}

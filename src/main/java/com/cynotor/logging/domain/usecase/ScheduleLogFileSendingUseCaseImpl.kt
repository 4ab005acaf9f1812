/*
 * Schedules a log upload by enqueuing the unique WorkManager job with the application context.
 */
package com.cynotor.logging.domain.usecase

import android.content.Context

internal class ScheduleLogFileSendingUseCaseImpl(
    private val applicationContext: Context,
) : ScheduleLogFileSendingUseCase {
    override fun scheduleSending() {
        LogSenderWorkManager.enqueueWork(applicationContext)
    }
}

/*
 * A thin facade: scheduling is handed to the scheduling use case, and sending passes the currently
 * selected home id to the send use case.
 */
package com.cynotor.logging.domain.controller

import com.cynotor.common.domain.repository.SelectedHomeRepository
import com.cynotor.logging.domain.usecase.ScheduleLogFileSendingUseCase
import com.cynotor.logging.domain.usecase.SendLogFileUseCase

import io.reactivex.Completable

class LogSendingControllerImpl(
    private val scheduleLogFileSendingUseCase: ScheduleLogFileSendingUseCase,
    private val sendLogFileUseCase: SendLogFileUseCase,
    private val selectedHomeRepository: SelectedHomeRepository,
) : LogSendingController {
    override fun scheduleLogSending() {
        scheduleLogFileSendingUseCase.scheduleSending()
    }

    /**
     * selectedHomeId is read at call time and may be null; the send use case receives it as is.
     */
    override fun sendLogs(): Completable = sendLogFileUseCase.sendLogFile(selectedHomeRepository.selectedHomeId)
}

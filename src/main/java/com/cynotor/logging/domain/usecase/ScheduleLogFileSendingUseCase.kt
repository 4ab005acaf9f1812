/*
 * Contract for requesting a background log upload without waiting for it.
 */
package com.cynotor.logging.domain.usecase

interface ScheduleLogFileSendingUseCase {
    fun scheduleSending()
}

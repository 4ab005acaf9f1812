/*
 * Contract for uploading the log file for a home id that may be null.
 */
package com.cynotor.logging.domain.usecase

import io.reactivex.Completable

interface SendLogFileUseCase {
    fun sendLogFile(homeId: Int?): Completable
}

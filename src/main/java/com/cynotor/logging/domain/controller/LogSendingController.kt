/*
 * Entry point for uploading logs now or scheduling a background upload.
 */
package com.cynotor.logging.domain.controller

import io.reactivex.Completable

interface LogSendingController {
    fun sendLogs(): Completable

    fun scheduleLogSending()
}

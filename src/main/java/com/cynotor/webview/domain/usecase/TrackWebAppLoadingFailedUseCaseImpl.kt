/*
 * Reports a failed web app load as a non-fatal exception, attaching the URL and the last 150
 * logcat lines. The logcat read runs on an IO thread, and the report is made on the main thread
 * once the lines arrive.
 */
package com.cynotor.webview.domain.usecase

import com.cynotor.common.domain.usecase.TrackNonFatalExceptionUseCase
import com.cynotor.common.util.LogcatReader
import com.cynotor.common.util.subscribeSingle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.collections.mapOf

class TrackWebAppLoadingFailedUseCaseImpl(
    private val trackNonFatalExceptionUseCase: TrackNonFatalExceptionUseCase
) : TrackWebAppLoadingFailedUseCase {

    override fun trackLoadingFailure(url: String?, cause: TrackWebAppLoadingFailedUseCase.Cause) {
        LogcatReader.readLastLines(numberOfLines = 150)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeSingle { logLines: List<String> ->
                reportLoadingFailure(cause, url, logLines)
            }
    }

    private fun reportLoadingFailure(
        cause: TrackWebAppLoadingFailedUseCase.Cause,
        url: String?,
        logLines: List<String>
    ) {
        // The when is exhaustive over the sealed Cause, so adding a cause requires a new exception
        // mapping here.
        val exception = when (cause) {
            is TrackWebAppLoadingFailedUseCase.Cause.Timeout -> WebAppLoadingTimeoutException()
            is TrackWebAppLoadingFailedUseCase.Cause.Error -> WebAppLoadingErrorException()
        }
        // A null URL is recorded as "unknown url", so the key is always present.
        val customKeys = mapOf("Url" to (url ?: "unknown url"))
        trackNonFatalExceptionUseCase.trackNonFatalException(exception, customKeys, logLines)
    }
}

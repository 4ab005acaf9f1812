package com.cynotor.webview.domain.usecase

/**
 * Contract for reporting a web app load failure, split into timeout and error causes.
 */
interface TrackWebAppLoadingFailedUseCase {

    fun trackLoadingFailure(url: String?, cause: Cause)

    sealed class Cause {
        object Timeout : Cause()
        object Error : Cause()
    }
}

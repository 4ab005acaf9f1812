/*
 * Contract for deferring startup actions until a precondition is marked finished.
 */
package com.cynotor.startup.domain

import io.reactivex.Completable

interface StartupGauge {
    val preconditionFinishedCompletable: Completable
    fun runOnStartup(startupAction: Runnable)
    fun markPreconditionFinished()
}

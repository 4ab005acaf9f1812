/*
 * Ties a Completable's lifetime to an OngoingProcess. Subscribing starts an operation, and an
 * error is reported but still passed downstream. doFinally ends the operation once, on completion,
 * error or disposal.
 */
package com.cynotor.common.data.handler

import io.reactivex.Completable
import io.reactivex.disposables.Disposable

fun Completable.wrapWithOngoingProcess(handler: OngoingProcess): Completable {
    return this
        .doOnSubscribe { disposable -> handler.notifyStarted(disposable) }
        .doOnError { error -> handler.notifyError(error) }
        .doFinally { handler.notifyFinished() }
}

fun OngoingProcess.notifyStarted(disposable: Disposable){
    startOperation()
}

fun OngoingProcess.notifyError(e : Throwable){
    reportError(e)
}

fun OngoingProcess.notifyFinished(){
    finishOperation()
}

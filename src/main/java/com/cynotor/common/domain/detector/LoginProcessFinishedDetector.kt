/*
 * Contract for publishing a delayed boolean login state between start and dispose.
 */
package com.cynotor.common.domain.detector

import io.reactivex.Observable

interface LoginProcessFinishedDetector {

    val delayedLoggedState: Observable<Boolean>

    fun start()

    fun dispose()
}

/*
 * Converts the web app's "onWebAppUpdating" command into a Unit emission on onWebAppUpdating.
 */
package com.cynotor.webview.ui.commandhandler

import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

class OnWebAppUpdatingCommandListener(
    bindWebAppMessageUseCase: BindWebAppMessageUseCase
) : WebAppCommandListenerNoInput(bindWebAppMessageUseCase, "onWebAppUpdating") {
    /**
     * A BehaviorSubject replays the latest emission to later subscribers, and this class never
     * completes it.
     */
    val onWebAppUpdating: Subject<Unit> = BehaviorSubject.create()

    override fun onInvoke() {
        onWebAppUpdating.onNext(Unit)
    }
}

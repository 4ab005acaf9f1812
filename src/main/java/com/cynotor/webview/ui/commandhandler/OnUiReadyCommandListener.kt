/*
 * Republishes the web app's "onUiReady" command as a Unit event on onUiReady.
 */
package com.cynotor.webview.ui.commandhandler

import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

class OnUiReadyCommandListener(
    bindWebAppMessageUseCase: BindWebAppMessageUseCase
) : WebAppCommandListenerNoInput(bindWebAppMessageUseCase, "onUiReady") {
    /**
     * A BehaviorSubject replays the last event, so late subscribers still learn that the UI became
     * ready.
     */
    val onUiReady: Subject<Unit> = BehaviorSubject.create()

    override fun onInvoke() {
        onUiReady.onNext(Unit)
    }
}

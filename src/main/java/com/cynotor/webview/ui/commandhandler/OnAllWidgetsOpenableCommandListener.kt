/*
 * Turns the web app's "onAllWidgetsOpenable" command into a Unit emission on onAllWidgetsOpenable.
 */
package com.cynotor.webview.ui.commandhandler

import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

class OnAllWidgetsOpenableCommandListener(
    bindWebAppMessageUseCase: BindWebAppMessageUseCase
) : WebAppCommandListenerNoInput(bindWebAppMessageUseCase, "onAllWidgetsOpenable") {
    /**
     * As a BehaviorSubject it replays the latest Unit, so subscribers that attach after the
     * command still see it.
     */
    val onAllWidgetsOpenable: Subject<Unit> = BehaviorSubject.create()

    override fun onInvoke() {
        onAllWidgetsOpenable.onNext(Unit)
    }
}

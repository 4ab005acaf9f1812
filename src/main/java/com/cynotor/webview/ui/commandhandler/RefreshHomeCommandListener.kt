/*
 * On the web app's "refreshHome" command, starts a refresh of the selected home and sends nothing
 * back to the web app.
 */
package com.cynotor.webview.ui.commandhandler

import com.cynotor.common.domain.usecase.RefreshSelectedHomeUseCase
import com.cynotor.common.util.subscribeCompletable
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase

class RefreshHomeCommandListener(
    private val refreshSelectedHomeUseCase: RefreshSelectedHomeUseCase,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase
) : WebAppCommandListenerNoInput(bindWebAppMessageUseCase, "refreshHome") {

    override fun onInvoke() {
        // The result of subscribeCompletable is not kept, so this class cannot cancel a refresh
        // once it has started.
        refreshSelectedHomeUseCase.refreshCompletable.subscribeCompletable()
    }
}

/*
 * Handles the web app's input-less renewAccessToken command by delegating to the web-view OAuth
 * refresh use case. The binder and the command name are passed to the base class.
 */
package com.cynotor.auth.ui.commandhandler

import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.domain.usecase.TadoWebViewRefreshOAuthUseCase
import com.cynotor.webview.ui.commandhandler.WebAppCommandListenerNoInput

class RenewAccessTokenCommandListener(
    private val refreshOAuthUseCase: TadoWebViewRefreshOAuthUseCase,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase
): WebAppCommandListenerNoInput(bindWebAppMessageUseCase, "renewAccessToken") {

    override fun onInvoke() {
        refreshOAuthUseCase.renewAccessToken()
    }
}

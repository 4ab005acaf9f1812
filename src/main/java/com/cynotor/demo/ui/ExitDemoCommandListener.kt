package com.cynotor.demo.ui

import androidx.annotation.Keep
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.ui.commandhandler.WebAppCommandListenerNoInput

@Keep
internal class ExitDemoCommandListener(
    private val finishActivity: () -> Unit,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase,
) : WebAppCommandListenerNoInput(
    bindWebAppMessageUseCase = bindWebAppMessageUseCase,
    messageName = "exitDemo",
) {

    /**
     * Runs when the web app sends "exitDemo", which closes the host screen.
     */
    override fun onInvoke() {
        finishActivity()
    }

}

package com.cynotor.webview.ui.commandhandler

import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase

/**
 * Helper class to be used when deriving from [WebAppCommandListener] for commands that do not pass
 * any input parameters to [BindWebAppMessageUseCase.setWebAppHandler]
 *
 */
abstract class WebAppCommandListenerNoInput(
    bindWebAppMessageUseCase: BindWebAppMessageUseCase,
    messageName: String,
) : WebAppCommandListener<Unit>(
    bindWebAppMessageUseCase,
    messageName,
    Unit::class.java
) {

    /**
     * The decoded Unit payload holds nothing, so it is dropped before onInvoke().
     */
    override fun onReceive(payload: Unit) {
        onInvoke()
    }

    /**
     * This method will be called each time the bound message is invoked from the webapp
     *
     */
    abstract fun onInvoke()
}

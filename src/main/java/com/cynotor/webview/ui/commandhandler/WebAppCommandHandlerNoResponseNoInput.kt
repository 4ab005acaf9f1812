package com.cynotor.webview.ui.commandhandler

import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase

/**
 * Helper class created to make things easier when writing message handlers that do not expect any input parameters
 *
 * Based on WebAppCommandHandlerNoResponse
 *
 */
abstract class WebAppCommandHandlerNoResponseNoInput(
    bindWebAppMessageUseCase: BindWebAppMessageUseCase,
    messageName: String,
) : WebAppCommandHandlerNoResponse<Unit>(
    bindWebAppMessageUseCase,
    messageName,
    Unit::class.java
) {

    /**
     * Open so a subclass can run work around execute(). The Unit payload carries no data.
     */
    open fun process(payload: Unit) {
        execute()
    }

    /**
     * Goes through process() rather than execute(), so overrides of process() take effect.
     */
    override fun handle(payload: Unit) {
        process(payload)
    }

    /**
     * Must be implemented to execute the bridge message handling logic
     *
     */
    abstract fun execute()
}

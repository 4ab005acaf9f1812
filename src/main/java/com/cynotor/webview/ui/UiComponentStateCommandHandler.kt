/*
 * Receives "uiComponentState" messages from the web app, decoded as UIComponentStatePayload, and
 * stores each one in UiStateRepository. No response is sent back.
 */
package com.cynotor.webview.ui

import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.domain.model.UIComponentStatePayload
import com.cynotor.webview.domain.repository.UiStateRepository
import com.cynotor.webview.ui.commandhandler.WebAppCommandHandlerNoResponse

class UiComponentStateCommandHandler(
    private val uiStateRepository: UiStateRepository,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase
) : WebAppCommandHandlerNoResponse<UIComponentStatePayload>(
    bindWebAppMessageUseCase = bindWebAppMessageUseCase,
    messageName = "uiComponentState",
    inputType = UIComponentStatePayload::class.java
) {
    var lastDisplayBottomBarReceived: Boolean = false
        private set

    /**
     * Every payload is passed to save exactly as received, with no filtering or merging in this
     * class.
     */
    override fun handle(payload: UIComponentStatePayload) {
        this.uiStateRepository.save(payload)
    }
}

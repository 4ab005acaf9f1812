/*
 * Forwards each "closeWindow" message from the web app, decoded as CloseWindowPayload, straight to
 * WebAppCloseHandler.
 */
package com.cynotor.webview.ui.commandhandler

import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.domain.CloseWindowPayload
import com.cynotor.webview.domain.WebAppCloseHandler

class CloseWindowCommandListener(
    private val webAppCloseHandler: WebAppCloseHandler,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase
) : WebAppCommandListener<CloseWindowPayload>(
    bindWebAppMessageUseCase,
    methodName = "closeWindow",
    inputType = CloseWindowPayload::class.java
) {
    /**
     * The payload is passed on unchanged, and this listener adds no checks of its own.
     */
    override fun onReceive(payload: CloseWindowPayload) {
        this.webAppCloseHandler.invoke(payload)
    }
}

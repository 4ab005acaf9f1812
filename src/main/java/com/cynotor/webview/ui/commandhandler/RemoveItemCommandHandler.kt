/*
 * Handles the web app's "removeItem" command by deleting the entry stored under payload.key in the
 * shared storage repository. It uses the same repository as the store and retrieve handlers, and
 * as a no-response handler it gives the web app no reply payload.
 */
package com.cynotor.webview.ui.commandhandler

import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.domain.RemovePayload
import com.cynotor.webview.domain.repository.SharedStorageRepository

class RemoveItemCommandHandler(
    private val sharedStorageRepository: SharedStorageRepository,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase
) : WebAppCommandHandlerNoResponse<RemovePayload>(
    bindWebAppMessageUseCase,
    "removeItem",
    RemovePayload::class.java
) {
    override fun handle(payload: RemovePayload) {
        sharedStorageRepository.delete(payload.key)
    }
}

/*
 * Writes or deletes a shared-storage item, then notifies the web app as "onItemUpdated" with the
 * key and new value.
 */
package com.cynotor.webview.domain.usecase

import com.cynotor.webview.communication.domain.usecase.SendMessageToWebAppUseCase
import com.cynotor.webview.domain.UpdatePayload
import com.cynotor.webview.domain.repository.SharedStorageRepository

class UpdateItemStorageUseCase(
    private val sendMessageToWebAppUseCase: SendMessageToWebAppUseCase,
    private val storageRepository: SharedStorageRepository
) {

    fun updateItem(key: String, data: String?) {
        with(storageRepository) {
            // A null value means delete, and the notification still carries null so the web app
            // can tell the item was removed.
            if (data == null) {
                delete(key)
            } else {
                save(key, data)
            }
        }

        sendMessageToWebAppUseCase.sendToWebApp("onItemUpdated", UpdatePayload(key, data))
    }

}

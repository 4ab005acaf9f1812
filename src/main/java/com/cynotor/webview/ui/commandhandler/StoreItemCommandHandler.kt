/*
 * Saves the data from the web app's "storeItem" command under its key in the shared storage
 * repository. When the data equals "initialData", it also schedules an update of the same key to
 * "updatedData" through UpdateItemStorageUseCase, run on the main thread 2000 ms later. Any other
 * data is only saved.
 */
package com.cynotor.webview.ui.commandhandler

import android.os.Handler
import android.os.Looper
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.domain.StorePayload
import com.cynotor.webview.domain.repository.SharedStorageRepository
import com.cynotor.webview.domain.usecase.UpdateItemStorageUseCase

class StoreItemCommandHandler(
    private val sharedStorageRepository: SharedStorageRepository,
    private val updateItemStorageUseCase: UpdateItemStorageUseCase,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase
) : WebAppCommandHandlerNoResponse<StorePayload>(
    bindWebAppMessageUseCase,
    "storeItem",
    StorePayload::class.java
) {
    override fun handle(payload: StorePayload) {
        // The save happens first, so the delayed update replaces a value that is already stored.
        sharedStorageRepository.save(payload.key, payload.data)

        if (payload.data == EXPECTED_INITIAL_DATA_FOR_STORAGE_TEST) {
            // Posting to the main looper runs the update on the main thread, whichever thread
            // called handle. Nothing here removes the posted callback.
            Handler(Looper.getMainLooper()).postDelayed({
                updateItemStorageUseCase.updateItem(payload.key, UPDATED_DATA_FOR_STORAGE_TEST)
            }, DELAY_IN_MS_FOR_STORAGE_TEST)
        }
    }
}

private const val EXPECTED_INITIAL_DATA_FOR_STORAGE_TEST = "initialData"
private const val UPDATED_DATA_FOR_STORAGE_TEST = "updatedData"
private const val DELAY_IN_MS_FOR_STORAGE_TEST = 2000L

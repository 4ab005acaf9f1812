/*
 * Opens the URL carried by the web app's "openUrl" command, using the openUrl extension on a
 * Context fetched for each message.
 */
package com.cynotor.webview.ui.commandhandler

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.cynotor.common.util.openUrl
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase

class OpenUrlCommandListener(
    private val getContext: () -> Context,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase
) : WebAppCommandListener<OpenUrlCommandListener.OpenUrlPayload>(
    bindWebAppMessageUseCase,
    "openUrl",
    OpenUrlCommandListener.OpenUrlPayload::class.java
) {

    override fun onReceive(payload: OpenUrlPayload) {
        getContext().openUrl(payload.url)
    }

    /**
     * Deserialized from the message through the class passed to the base constructor. The JSON key
     * "url" fills url, which is non-nullable.
     */
    data class OpenUrlPayload(
        @SerializedName("url")
        val url: String
    )
}

/*
 * Applies an interface style chosen by the web app. The "setInterfaceStyle" message carries a
 * string, and SetInterfaceStyle maps it to an AppearanceEnum. The handler then passes that value,
 * with the web view's context, to ModifyAppearanceUseCase.
 */
package com.cynotor.home.settings.ui.commandhandler

import com.cynotor.home.settings.domain.model.AppearanceEnum
import com.cynotor.home.settings.domain.usecase.ModifyAppearanceUseCase
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.ui.TadoWebView
import com.cynotor.webview.ui.commandhandler.WebAppCommandHandlerNoResponse
import java.lang.ref.WeakReference

class SetStyleCommandHandler(
    private val modifyAppearanceUseCase: ModifyAppearanceUseCase,
    private val weakWebView: WeakReference<TadoWebView>,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase
) : WebAppCommandHandlerNoResponse<SetStyleCommandHandler.SetInterfaceStyle>(
    bindWebAppMessageUseCase,
    "setInterfaceStyle",
    SetInterfaceStyle::class.java
) {

    override fun handle(payload: SetInterfaceStyle) {
        applyStyle(payload)
    }

    private fun applyStyle(payload: SetInterfaceStyle) {
        // If the web view is gone or has no context, the style change is dropped without any
        // error.
        weakWebView.get()?.context?.let {
            modifyAppearanceUseCase.setAppearance(it, payload.getAppearance())
        }
    }

    data class SetInterfaceStyle(
        val value: String
    ) {
        /**
         * Matching is exact and case-sensitive, so "Dark", an empty string or any other value
         * falls to SYSTEM_DEFAULT.
         */
        fun getAppearance() = when (value) {
            "dark" -> AppearanceEnum.DARK
            "light" -> AppearanceEnum.LIGHT
            else -> AppearanceEnum.SYSTEM_DEFAULT
        }
    }
}

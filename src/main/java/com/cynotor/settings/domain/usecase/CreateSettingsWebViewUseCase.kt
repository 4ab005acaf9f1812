/*
 * Declares how the settings web view is built from a URL and a UI context, plus a Completable that
 * signals when the settings screen has loaded.
 */
package com.cynotor.settings.domain.usecase

import android.content.Context
import com.cynotor.webview.ui.TadoWebView
import io.reactivex.Completable

// --------------------------------------------------------------------
// Interface that defines the use case behaviour.
// --------------------------------------------------------------------
interface CreateSettingsWebViewUseCase {

    fun createWebView(url: String, uiContext: Context): TadoWebView
    val onSettingsScreenLoaded: Completable
}

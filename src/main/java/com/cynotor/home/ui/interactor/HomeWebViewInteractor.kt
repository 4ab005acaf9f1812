/*
 * Declares the operations to build a TadoWebView for a home URL, load home, await loading as a
 * Completable, and reset.
 */
package com.cynotor.home.ui.interactor

import android.content.Context
import com.cynotor.webview.ui.TadoWebView
import io.reactivex.Completable

interface HomeWebViewInteractor {
    fun createWebView(homeUrl: String, uiContext: Context): TadoWebView
    fun loadHome()
    fun waitForLoad(): Completable
    fun reset()
}

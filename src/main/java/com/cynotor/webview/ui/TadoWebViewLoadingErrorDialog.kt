/*
 * Shows a "no internet" choice alert for one web view, but never while an earlier one is still
 * marked as open. errorAlertShown is set once the alert is requested and cleared by either button.
 * Retry reloads the page, and cancel calls onErrorRetryCancelled.
 */
package com.cynotor.webview.ui

import android.content.Context
import com.cynotor.R
import com.cynotor.android.dialogs.AlertChoiceDialogListener
import com.cynotor.android.dialogs.AlertDialogs

class TadoWebViewLoadingErrorDialog constructor(
    private val webView: TadoWebView,
    private val onErrorRetryCancelled: () -> Unit
) {
    /**
     * This flag guards against stacking alerts. setErrorAlertShown also lets callers clear it from
     * outside.
     */
    private var errorAlertShown: Boolean = false

    fun setErrorAlertShown(errorAlertShown: Boolean) {
        this.errorAlertShown = errorAlertShown
    }

    /**
     * The method is synchronized on this instance, so two concurrent calls cannot both pass the
     * check before the flag is set.
     */
    @Synchronized
    fun showNoInternetAlert() {
        if (errorAlertShown) {
            return
        }

        // When the context is null, every title and button string passed below is null too.
        val context: Context? = webView.context

        AlertDialogs.showChoiceAlert(
            context?.getString(R.string.errors_noInternetConnection_title),
            context?.getString(R.string.errors_noInternetConnection_message),
            context?.getString(R.string.errors_noInternetConnection_confirmButton),
            context?.getString(R.string.errors_noInternetConnection_cancelButton),
            webView.context,
            object: AlertChoiceDialogListener {
                override fun onPositiveButtonClicked() {
                    setErrorAlertShown(false)
                    webView.reload()
                }

                override fun onNegativeButtonClicked() {
                    setErrorAlertShown(false)
                    onErrorRetryCancelled()
                }
            })
        // The flag is set after the show call returns, and only the button callbacks above clear
        // it again.
        errorAlertShown = true
    }
}

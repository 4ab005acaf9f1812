/*
 * Completes a Single with the WebView's parent AppCompatActivity once the view is attached to a
 * window and TadoWebView.isValidParentActivity accepts it.
 */
package com.cynotor.webview.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.cynotor.common.util.findAppCompatActivity
import io.reactivex.SingleEmitter

class TadoWebViewParentActivityAttachListener(
    private val webView: TadoWebView,
    private val emitter: SingleEmitter<AppCompatActivity>
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // The activity is taken from the WebView's own context, not from the attached view passed
        // in.
        val activity = webView.context.findAppCompatActivity()
        if (TadoWebView.isValidParentActivity(activity)) {
            // The listener is removed only after a success, so a rejected activity leaves it
            // waiting for the next attach.
            emitter.onSuccess(activity!!)
            webView.removeOnAttachStateChangeListener(this)
        }
    }

    override fun onViewDetachedFromWindow(v: View) {

    }
}

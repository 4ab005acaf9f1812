/*
 * Runs scripts on a weakly held web view, posting each to the Android main thread and discarding
 * its result; once the view is gone, the script is dropped and an error is logged remotely.
 */
package com.cynotor.webview.communication.domain.usecase

import android.util.Log.DEBUG
import android.util.Log.ERROR
import com.cynotor.android.utils.Snitcher
import com.cynotor.webview.ui.TadoWebView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.lang.ref.WeakReference

class EvaluateJavascriptUseCaseImpl(
        private val weakWebView: WeakReference<TadoWebView>
) : EvaluateJavascriptUseCase {

    private val tag = "EvaluateJavascriptUseCase"

    override fun evaluate(script: String) {
        weakWebView.get()?.let { webView ->
            Snitcher.builder().log(DEBUG, tag, "Evaluating Javascript: $script")
            // WebView calls must run on the main thread, so callers on any thread can use
            // evaluate.
            AndroidSchedulers.mainThread().scheduleDirect({ webView.evaluateJavascript(script, ::ignoreResult) })
        } ?: Snitcher.builder().toRemote().log(ERROR, tag, "WebView is null")
    }

    private fun ignoreResult(ignored: String?) {
        // The result of the evaluated script is not needed
    }
}

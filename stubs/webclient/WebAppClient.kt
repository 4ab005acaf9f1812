/*
 * Stand-in for the web-view request-inspector library (package webclient), which no registry
 * serves. Only the members the app calls. A WebViewClient normally sees a request's method, URL
 * and headers but never its body; this client injects a small script into each page that wraps
 * fetch and XMLHttpRequest and reports every request's method, URL and body to a JavaScript
 * interface before it is sent. shouldInterceptRequest then hands the app a WebViewRequest that
 * carries the recorded body.
 */
package webclient

import android.graphics.Bitmap
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import java.util.Locale

/** One request of the page: what shouldInterceptRequest sees plus the body the script recorded. */
data class WebViewRequest(
    val url: String,
    val method: String,
    val headers: Map<String, String>,
    val body: String,
    val isForMainFrame: Boolean,
)

open class WebAppClient(webView: WebView) : WebViewClient() {

    private val recorder = RequestRecorder()
    private val documentStartScriptAdded: Boolean

    init {
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(recorder, INTERFACE_NAME)
        documentStartScriptAdded =
            if (WebViewFeature.isFeatureSupported(WebViewFeature.DOCUMENT_START_SCRIPT)) {
                WebViewCompat.addDocumentStartJavaScript(webView, RECORDING_SCRIPT, setOf("*"))
                true
            } else {
                false
            }
    }

    /** Called for each request with its recorded body; null lets the web view load it itself. */
    open fun shouldInterceptRequest(view: WebView, request: WebViewRequest): WebResourceResponse? =
        null

    final override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        val url = request.url.toString()
        val method = request.method ?: "GET"
        val webViewRequest = WebViewRequest(
            url = url,
            method = method,
            headers = request.requestHeaders ?: emptyMap(),
            body = recorder.takeBody(method, url) ?: "",
            isForMainFrame = request.isForMainFrame,
        )
        return shouldInterceptRequest(view, webViewRequest)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (!documentStartScriptAdded) {
            view.evaluateJavascript(RECORDING_SCRIPT, null)
        }
    }

    /** Bodies the page reported, per method and absolute URL, oldest first. */
    private class RequestRecorder {
        private val bodies = mutableMapOf<String, ArrayDeque<String>>()

        @JavascriptInterface
        fun recordRequest(method: String, url: String, body: String?) {
            synchronized(bodies) {
                bodies.getOrPut(key(method, url)) { ArrayDeque() }.addLast(body ?: "")
            }
        }

        fun takeBody(method: String, url: String): String? = synchronized(bodies) {
            val queue = bodies[key(method, url)] ?: return null
            val body = queue.removeFirstOrNull()
            if (queue.isEmpty()) bodies.remove(key(method, url))
            body
        }

        private fun key(method: String, url: String) = method.uppercase(Locale.ROOT) + " " + url
    }

    companion object {
        private const val INTERFACE_NAME = "webclientRecorder"

        private val RECORDING_SCRIPT = """
            (function() {
              if (window.__webclientInstalled || !window.$INTERFACE_NAME) return;
              window.__webclientInstalled = true;
              function absolute(url) { try { return new URL(url, document.baseURI).href; } catch (e) { return String(url); } }
              function text(body) {
                if (body == null) return null;
                if (typeof body === 'string') return body;
                if (body instanceof URLSearchParams) return body.toString();
                try { return JSON.stringify(body); } catch (e) { return String(body); }
              }
              var originalFetch = window.fetch;
              if (originalFetch) {
                window.fetch = function(input, init) {
                  var url = typeof input === 'string' || input instanceof URL ? input : input.url;
                  var method = (init && init.method) || (input && input.method) || 'GET';
                  $INTERFACE_NAME.recordRequest(String(method), absolute(url), text(init && init.body));
                  return originalFetch.apply(this, arguments);
                };
              }
              var open = XMLHttpRequest.prototype.open;
              var send = XMLHttpRequest.prototype.send;
              XMLHttpRequest.prototype.open = function(method, url) {
                this.__webclientMethod = method;
                this.__webclientUrl = absolute(url);
                return open.apply(this, arguments);
              };
              XMLHttpRequest.prototype.send = function(body) {
                $INTERFACE_NAME.recordRequest(String(this.__webclientMethod || 'GET'), this.__webclientUrl, text(body));
                return send.apply(this, arguments);
              };
            })();
        """.trimIndent()
    }
}

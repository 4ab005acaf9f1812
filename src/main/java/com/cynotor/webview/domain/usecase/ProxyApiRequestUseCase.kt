/*
 * Forwards the web app's API calls through the app's own OkHttp clients. isApiRequest spots web
 * view URLs on the web app host whose first path segment is the API marker. proxyRequest rewrites
 * such a URL into an https URL on the host named in the second segment, then copies the method,
 * body and headers. executeRequest picks the authenticated client for the vendor domain or the
 * default one. Responses with status 400 or more, and thrown exceptions, are reported as
 * non-fatals. buildProxyResult maps the OkHttp Response into ApiRequestProxyResult, and
 * proxyRequest returns null when the URL is too short or the call throws.
 */
package com.cynotor.webview.domain.usecase

import android.net.Uri
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.cynotor.common.domain.usecase.TrackNonFatalExceptionUseCase
import java.io.InputStream
import java.util.Locale
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import webclient.WebViewRequest

class ProxyApiRequestUseCase(
    private val getMimeTypeUseCase: GetMimeTypeUseCase,
    private val authenticatedClient: OkHttpClient,
    private val defaultClient: OkHttpClient,
    private val trackNonFatalExceptionUseCase: TrackNonFatalExceptionUseCase,
) {

    fun proxyRequest(request: WebViewRequest): ApiRequestProxyResult? {
        val pathSegments = Uri.parse(request.url).pathSegments
        // Without a second segment there is no target host, so no request is made.
        if (pathSegments.size < 2) return null

        val host = pathSegments[1]
        // The prefix is added even to an empty join, so a URL naming only the host gives apiPath
        // "/".
        val apiPath = pathSegments.drop(2).joinToString("/", prefix = "/")
        val queryString = Uri.parse(request.url).query
        val targetUrl = "$SCHEME://$host$apiPath${queryString?.let { "?$it" } ?: ""}"

        val builder = Request.Builder().url(targetUrl)
        applyRequestBody(request, builder)

        return try {
            // Runs the call synchronously on the calling thread; any exception it throws, network
            // errors included, lands in the catch below.
            val response = executeRequest(host, request, builder)

            // Error responses are still passed back to the web view; they are only reported.
            if (response.code >= 400) {
                reportErrorResponse(
                    request = request,
                    response = response,
                )
            }

            buildProxyResult(response, apiPath)
        } catch (e: Exception) {
            trackNonFatalExceptionUseCase.trackNonFatalException(
                nonFatalError = e,
                keys = mapOf(
                    "url" to request.url.take(SAVE_VALUE_LENGTH),
                    "method" to request.method.take(SAVE_VALUE_LENGTH),
                    "targetUrl" to targetUrl.take(SAVE_VALUE_LENGTH),
                    "requestHeaderKeys" to request.headers.keys.joinToString(",").take(
                        SAVE_VALUE_LENGTH
                    ),
                ),
                logs = emptyList(),
            )
            null
        }
    }

    fun isApiRequest(url: Uri): Boolean {
        val pathSegments = url.pathSegments
        // The web app host is matched by a prefix of the full URL string, and at least a host
        // segment must follow the API marker.
        return url.toString()
            .startsWith("$SCHEME://vendor-webapp.example") && pathSegments.size >= 2 && pathSegments[0] == API_REQUEST_INDICATOR
    }

    fun applyRequestBody(request: WebViewRequest, builder: Request.Builder) {
        val method = request.method
        // The method is compared case-insensitively against METHODS_WITH_CONTENT; all other
        // methods get a null body, which OkHttp demands for methods such as GET.
        if (method.uppercase(Locale.ROOT) in METHODS_WITH_CONTENT) {
            val body = request.body
            builder.method(method, body.toRequestBody())
        } else {
            builder.method(method, null)
        }
    }

    fun executeRequest(
        host: String,
        request: WebViewRequest,
        builder: Request.Builder,
    ): Response {
        // Referer is never forwarded, whichever client is used.
        val headersToIgnore = mutableListOf(REFERER_KEY)

        // Reads the host from a throwaway build of the request, so the URL must already be set on
        // the builder.
        val targetHost = builder.build().url.host

        // For vendor hosts the page's Authorization header is left out and authenticatedClient
        // sends the request.
        val client = if (isTadoHost(targetHost)) {
            headersToIgnore.add(AUTHORIZATION_KEY)
            authenticatedClient
        } else {
            defaultClient
        }

        // Headers are copied only after the ignore list is final.
        copyHeadersExcept(request, builder, headersToIgnore)

        return FirebasePerfOkHttpClient.execute(
            client.newCall(builder.build())
        )
    }

    /**
     * Matches the domain itself or any subdomain, case-insensitively: a.<domain> matches, but
     * x<domain>, which lacks the dot, does not.
     */
    private fun isTadoHost(targetHost: String): Boolean {
        return targetHost.equals(TADO_DOMAIN, ignoreCase = true) ||
            targetHost.endsWith(".$TADO_DOMAIN", ignoreCase = true)
    }

    fun copyHeadersExcept(
        request: WebViewRequest,
        builder: Request.Builder,
        headersToIgnore: List<String>,
    ) {
        // Names are compared case-insensitively, and addHeader keeps repeated names rather than
        // replacing them.
        request.headers
            .filterNot { (key, _) -> headersToIgnore.any { it.equals(key, ignoreCase = true) } }
            .forEach { (key, value) -> builder.addHeader(key, value) }
    }

    // Parses the response according to our typing (ApiRequestProxyResult)
    fun buildProxyResult(
        response: Response,
        apiPath: String,
    ): ApiRequestProxyResult {
        // Falls back to a MIME type guessed from apiPath when the response has no Content-Type,
        // and to UTF-8 when it has no Content-Encoding.
        val mimeType = response.header(CONTENT_TYPE_KEY, getMimeTypeUseCase.getMimeType(apiPath))
        val encoding = response.header(CONTENT_ENCODING_KEY, "UTF-8")
        val inputStream: InputStream? = response.body?.byteStream()

        // A 400 whose message is the unknown-host text is reported to the web view as 504, and the
        // reason phrase follows the rewritten code.
        val statusCode = if (response.code == ERROR_CODE_BAD_REQUEST
            && response.message == MESSAGE_UNKNOWN_HOST_EXCEPTION
        ) {
            ERROR_CODE_GATEWAY_TIMEOUT
        } else {
            response.code
        }

        // Headers already sent as mimeType and encoding, and Content-Length, are left out of the
        // map; the names are compared by exact case.
        val headers = response.headers.toMap().filterKeys { key ->
            key !in listOf(CONTENT_TYPE_KEY, CONTENT_ENCODING_KEY, CONTENT_LENGTH_KEY)
        }

        // contentLength() is -1 when the length is unknown, so such a body counts as empty:
        // mimeType and encoding become null, but the stream is still passed as data.
        val hasBody = (response.body?.contentLength() ?: 0L) > 0

        return ApiRequestProxyResult(
            mimeType = mimeType.takeIf { hasBody },
            encoding = encoding.takeIf { hasBody },
            statusCode = statusCode,
            reasonPhrase = statusCode.reasonPhrase,
            responseHeaders = headers,
            data = inputStream,
        )
    }

    fun reportErrorResponse(
        request: WebViewRequest,
        response: Response,
    ) {
        val statusCode = response.code

        // Only the exception message is truncated; the full URL goes into it first.
        val message = "Proxy response error: $statusCode | URL: ${request.url}"
        val metadata = mapOf(
            "statusCode" to statusCode.toString(),
            "url" to request.url.take(SAVE_VALUE_LENGTH),
            "method" to request.method.take(SAVE_VALUE_LENGTH),
            "message" to response.message.take(SAVE_VALUE_LENGTH),
            "requestHeaderKeys" to request.headers.keys.joinToString(",").take(
                SAVE_VALUE_LENGTH
            ),
            "responseHeaders" to response.headers.toString().take(SAVE_VALUE_LENGTH),
        )

        trackNonFatalExceptionUseCase.trackNonFatalException(
            nonFatalError = Exception(message.take(SAVE_VALUE_LENGTH)),
            keys = metadata,
            logs = emptyList(),
        )
    }

    /**
     * Maps standard status codes to their reason phrases; any code not listed, for example 422,
     * gives "Unknown".
     */
    val Int.reasonPhrase: String
        get() = when (this) {
            100 -> "Continue"
            101 -> "Switching Protocols"
            200 -> "OK"
            201 -> "Created"
            202 -> "Accepted"
            203 -> "Non-Authoritative Information"
            204 -> "No Content"
            205 -> "Reset Content"
            206 -> "Partial Content"
            300 -> "Multiple Choices"
            301 -> "Moved Permanently"
            302 -> "Found"
            303 -> "See Other"
            304 -> "Not Modified"
            307 -> "Temporary Redirect"
            308 -> "Permanent Redirect"
            400 -> "Bad Request"
            401 -> "Unauthorized"
            403 -> "Forbidden"
            404 -> "Not Found"
            405 -> "Method Not Allowed"
            408 -> "Request Timeout"
            409 -> "Conflict"
            410 -> "Gone"
            418 -> "I'm a teapot"
            429 -> "Too Many Requests"
            500 -> "Internal Server Error"
            501 -> "Not Implemented"
            502 -> "Bad Gateway"
            503 -> "Service Unavailable"
            504 -> "Gateway Timeout"
            else -> "Unknown"
        }

    companion object {
        private const val AUTHORIZATION_KEY = "Authorization"
        private const val CONTENT_TYPE_KEY = "Content-Type"
        private const val CONTENT_ENCODING_KEY = "Content-Encoding"
        private const val CONTENT_LENGTH_KEY = "Content-Length"
        private const val REFERER_KEY = "Referer"
        private const val API_REQUEST_INDICATOR = "api"
        /**
         * Caps the length of every value sent to non-fatal tracking.
         */
        private const val SAVE_VALUE_LENGTH = 512
        private const val ERROR_CODE_BAD_REQUEST = 400
        private const val ERROR_CODE_GATEWAY_TIMEOUT = 504
        private const val MESSAGE_UNKNOWN_HOST_EXCEPTION = "UnknownHostException"
        private const val SCHEME = "https"
        private const val TADO_DOMAIN = "vendor.example"

        private val METHODS_WITH_CONTENT = listOf("POST", "PUT", "PATCH", "DELETE")
    }
}

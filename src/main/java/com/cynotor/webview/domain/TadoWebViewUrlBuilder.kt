package com.cynotor.webview.domain

import com.cynotor.android.debug.DebugConfig
import com.cynotor.common.domain.interactor.VersionInteractor
import com.cynotor.common.domain.repository.Session
import com.cynotor.webview.domain.usecase.GetScreenWidthUseCase
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class TadoWebViewUrlBuilder(
    session: Session,
    private val debugConfig: DebugConfig,
    private val versionInteractor: VersionInteractor,
    private val getLanguage: () -> String,
    private val getScreenWidthUseCase: GetScreenWidthUseCase
) {
    /**
     * Created once. Every with/append call mutates this same builder and returns this, so call
     * order decides the order of parameters and path segments.
     */
    private val builder = createBuilder(session)

    fun withQueryParameters(queryParameters: Map<String, Any>): TadoWebViewUrlBuilder {
        // Values of any type are sent as their toString() form.
        queryParameters.forEach { (key, value) ->
            builder.addQueryParameter(key, value.toString())
        }
        return this@TadoWebViewUrlBuilder
    }

    /**
     * Add default query parameters to the webapp URL.
     */
    fun withDefaultParameters(): TadoWebViewUrlBuilder {
        val version = versionInteractor.versionName
        val buildNumber = versionInteractor.versionCode.toString()
        val target = versionInteractor.buildTarget

        // The build value joins version code and target with no separator: code 1234 with target
        // "beta" gives "1234beta".
        builder.addQueryParameter("os", "android").addQueryParameter("version", version).addQueryParameter("build", buildNumber + target)
            .addQueryParameter("width", getScreenWidthUseCase.getScreenWidthDp().toString())
        return this@TadoWebViewUrlBuilder
    }

    private fun createBuilder(session: Session): HttpUrl.Builder {
        val webViewBaseUrl: HttpUrl = when (debugConfig.getWebAppEnvironment()) {
            "remote" -> {
                if (session.getRefreshToken() == "https://staging-api.example/") {
                    "https://staging-web.example".toHttpUrl()
                } else {
                    "https://web.example".toHttpUrl()
                }
            }

            "localEmulator" -> "http://10.0.2.2:4201".toHttpUrl() // local Android Emulator
            "localAdb" -> "http://localhost:4201".toHttpUrl()
            else -> session.getAccessToken().toHttpUrlOrNull() ?: "https://fallback.example".toHttpUrl()
        }
        return webViewBaseUrl.newBuilder()
    }

    /**
     * Append a path to the URL. The language code is always added and the web-view path part
     * is added by default.
     *
     * @param path The path to use as-is.
     * @param includeWebViewSegment `true` to automatically append `web-view` in the path.
     */
    fun appendPath(
        path: String,
        includeWebViewSegment: Boolean = true
    ): TadoWebViewUrlBuilder {
        // The language segment always comes first, then the optional web-view segment, then path.
        // For example, "en" and "home" give /en/web-view/home.
        val pathBuilder = builder.addPathSegment(getLanguage())
        if (includeWebViewSegment) {
            pathBuilder.addPathSegment("web-view")
        }
        pathBuilder.addPathSegments(path)
        return this@TadoWebViewUrlBuilder
    }

    override fun toString(): String {
        return builder.toString()
    }

    companion object {
        /**
         * Boolean query values (fullScreen, standalone) go to the web app as "true"/"false".
         */
        fun fullScreenValue(value: Boolean): String = value.toString()
    }
}

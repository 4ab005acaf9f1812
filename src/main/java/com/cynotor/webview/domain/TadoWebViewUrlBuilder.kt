package com.cynotor.webview.domain

import com.cynotor.android.debug.DebugConfig
import com.cynotor.common.domain.interactor.VersionInteractor
import com.cynotor.common.domain.repository.Session
import com.cynotor.webview.domain.usecase.GetScreenWidthUseCase
import mo.v_2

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
            builder.e(key, value.toString())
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
        builder.e("os", "android").e("version", version).e("build", buildNumber + target)
            .e("width", getScreenWidthUseCase.getScreenWidthDp().toString())
        return this@TadoWebViewUrlBuilder
    }

    private fun createBuilder(session: Session): v_2.a_2 {
        val webViewBaseUrl: v_2 = when (debugConfig.getWebAppEnvironment()) {
            "remote" -> {
                if (session.refreshToken == "https://staging-api.example/") {
                    v_2.k.d("https://staging-web.example")
                } else {
                    v_2.k.d("https://web.example")
                }
            }

            "localEmulator" -> v_2.k.d("http://10.0.2.2:4201") // local Android Emulator
            "localAdb" -> v_2.k.d("http://localhost:4201")
            else -> v_2.k.f(
                session.accessToken
            ) ?: v_2.k.d("https://fallback.example")
        }
        return webViewBaseUrl.k()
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
        val pathBuilder = builder.b(getLanguage())
        if (includeWebViewSegment) {
            pathBuilder.b("web-view")
        }
        pathBuilder.c(path)
        return this@TadoWebViewUrlBuilder
    }

    override fun toString(): String {
        return builder.toString()
    }
}

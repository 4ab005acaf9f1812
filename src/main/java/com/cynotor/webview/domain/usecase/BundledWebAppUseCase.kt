/*
 * Maps a web request's path segments onto a file path inside the bundled asset folder, prefixed
 * with www/. A separate check compares scheme and host against one fixed origin. resolveAssetPath
 * tries its cases in a fixed order. Root or extension-less paths go to the language's index page.
 * A two-letter locale plus config.js is redirected into an environment-specific config folder.
 * Locale-prefixed assets or media paths drop the locale, and anything else is joined as is. The
 * environment is read from the server repository on every config lookup, so a server switch
 * changes the resolved config without rebuilding this object.
 */
package com.cynotor.webview.domain.usecase

import com.cynotor.common.domain.repository.AppBaseServerRepository

/**
 * Handles the logic for deciding whether a web request should be resolved to a local bundled asset.
 */
class BundledWebAppUseCase(private val appBaseServerRepository: AppBaseServerRepository) {

    /**
     * Example: language "en" gives "www/en/index.html". The language string is inserted unchecked.
     */
    fun getIndexPagePath(language: String): String = "$ASSETS_PREFIX$language$DEFAULT_PAGE"

    // Returns true when the URL does not point at the bundled web app origin.
    fun isNotTadoWebApp(scheme: String?, host: String?): Boolean =
        "$scheme://$host" != "https://webapp.example"

    /**
     * Order matters: an extension-less last segment wins even for [en, assets, x], which becomes
     * the index page. Examples: [] gives www/<lang>/index.html, [en, config.js] gives
     * www/en/configs/prod/config.js, [de, media, a.png] gives www/media/a.png, and [img, a.png]
     * gives www/img/a.png.
     */
    fun resolveAssetPath(pathSegments: List<String>, language: String): String =
        "$ASSETS_PREFIX${
            when {
                isRootPath(pathSegments) -> buildIndexPagePath(language)
                isConfigFilePath(pathSegments) -> buildConfigPath(pathSegments)
                isAssetPath(pathSegments) -> joinSegmentsAfterLocale(pathSegments)
                else -> joinPathSegments(pathSegments)
            }
        }"

    // Empty path or a last segment without a file extension
    private fun isRootPath(pathSegments: List<String>): Boolean =
        pathSegments.isEmpty() || pathSegments.lastOrNull()?.contains(".") == false

    private fun buildIndexPagePath(language: String): String = "$language$DEFAULT_PAGE"

    // Matches "LANG/config.js"
    private fun isConfigFilePath(pathSegments: List<String>): Boolean =
        pathSegments.size == 2 &&
                pathSegments[0].length == LOCALE_LENGTH &&
                pathSegments[1] == CONFIG_FILE

    /**
     * Inserts the configs folder and the current environment between locale and file name, e.g.
     * [en, config.js] on staging gives en/configs/staging/config.js.
     */
    private fun buildConfigPath(pathSegments: List<String>): String =
        "${pathSegments[0]}/$CONFIG_PATH/${environment}/${pathSegments[1]}"

    // Matches "LANG/assets/..." or "LANG/media/..."
    private fun isAssetPath(pathSegments: List<String>): Boolean =
        pathSegments.size >= ASSETS_MIN_PATH_SEGMENTS &&
                pathSegments[0].length == LOCALE_LENGTH &&
                (pathSegments[1] == ASSETS_PATH_SEGMENT ||
                        pathSegments[1] == MEDIA_PATH_SEGMENT)

    /**
     * Drops only the locale segment, so assets are shared across languages: [en, assets, app.js]
     * gives assets/app.js.
     */
    private fun joinSegmentsAfterLocale(pathSegments: List<String>): String =
        pathSegments.drop(1).joinToString(separator = "/")

    private fun joinPathSegments(pathSegments: List<String>): String =
        pathSegments.joinToString(separator = "/")

    /**
     * Recomputed on each access. The server name must equal the hard-coded staging string exactly,
     * trailing slash included, or prod is used.
     */
    private val environment: String
        get() = if (appBaseServerRepository.getServerName() == "https://staging.example/") {
            STAGING
        } else {
            PRODUCTION
        }

    companion object {
        const val ASSETS_PREFIX = "www/"
        /**
         * Locale, folder name and at least one further segment.
         */
        private const val ASSETS_MIN_PATH_SEGMENTS = 3
        const val CONFIG_FILE = "config.js"
        const val CONFIG_PATH = "configs"
        const val ASSETS_PATH_SEGMENT = "assets"
        const val MEDIA_PATH_SEGMENT = "media"
        /**
         * Locale segments are recognized only by length, so any two-character first segment
         * counts.
         */
        private const val LOCALE_LENGTH = 2
        const val PRODUCTION = "prod"
        const val STAGING = "staging"
        private const val DEFAULT_PAGE = "/index.html"
    }
}

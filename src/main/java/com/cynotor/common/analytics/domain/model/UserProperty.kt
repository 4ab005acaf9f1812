/*
 * Models user properties as fixed key and string value pairs for
 * AnalyticsRepository.setUserProperty. Each subclass turns its input into a string in its
 * constructor and passes a key from its own companion, so key and value are set once and never
 * change.
 */
package com.cynotor.common.analytics.domain.model

import com.cynotor.common.analytics.domain.constants.DarkModeEnum
import com.cynotor.home.settings.domain.model.AppearanceEnum
import java.util.Locale

sealed class UserProperty(
    val key: String,
    val value: String
) {

    /**
     * The enum's toString result is lowercased using the device's default locale, so the stored
     * value can differ between locales.
     */
    class DarkMode(
        darkMode: DarkModeEnum
    ) : UserProperty(
        KEY,
        darkMode.toString().lowercase(Locale.getDefault())
    ) {
        companion object {
            const val KEY = "user_interface_theme"
        }
    }


    class Appearance(
        appearance: AppearanceEnum
    ) : UserProperty(
        KEY,
        appearance.toString().lowercase(Locale.getDefault())
    ) {
        /**
         * KEY is public here and in DarkMode, unlike the other subclasses, so callers can refer to
         * it.
         */
        companion object {
            const val KEY = "preferred_theme"
        }
    }


    /**
     * The value is Float.toString, so 1.15f gives "1.15".
     */
    class FontScaleFactor(
        scaleFactor: Float
    ) : UserProperty(
        key = KEY,
        value = scaleFactor.toString()
    ) {
        companion object {
            private const val KEY = "fontScaleFactor"
        }
    }


    class HomeId protected constructor() : UserProperty(
        key = "",
        value = ""
    )


    class AppVersion(versionNumber: Int) : UserProperty(
        key = KEY,
        value = versionNumber.toString()
    ) {
        private companion object {
            private const val KEY = "build_number"
        }
    }


    class UniqueAppInstallationId(id: String) :
        UserProperty(
            key = KEY,
            value = id
        ) {
        private companion object {
            private const val KEY = "app_installation_id"
        }
    }

    class WebAppVersion(version: String) :
        UserProperty(
            key = KEY,
            value = version
        ) {
        private companion object {
            private const val KEY = "web_app_version"
        }
    }

    class WebViewVersion(version: String) :
        UserProperty(
            key = KEY,
            value = version
        ) {
        private companion object {
            private const val KEY = "web_view_version"
        }
    }
}

package com.cynotor.console

import androidx.webkit.WebViewFeature
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host's part: Robolectric's WebView is no WebView APK, so it has none of androidx.webkit's optional
 * features; webkit would otherwise report one that it then can't call (robolectric.properties names this).
 */
@Implements(WebViewFeature::class)
class WebViewWithoutApkFeatures {
    companion object {
        @JvmStatic
        @Implementation
        fun isFeatureSupported(feature: String): Boolean = false
    }
}

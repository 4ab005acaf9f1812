/*
 * Deletes the WebView's Service Worker cache directory under a data directory and reports the
 * outcome as analytics events against the home screen. clearServiceWorkerCache scans the tree,
 * findServiceWorkerCacheDir picks one match, and each outcome is sent through logAnalyticsEvent.
 */
package com.cynotor.webview.domain

import com.cynotor.common.analytics.domain.constants.AnalyticsEventAction
import com.cynotor.common.domain.interactor.WebViewAnalyticsInteractor
import com.cynotor.webview.domain.model.MeasurableEventScreen
import java.io.File

private const val FIREBASE_PARAMETER_VALUE_MAX_LENGTH = 100

class ServiceWorkerCacheCleaner(
    private val dataDir: File,
    private val webViewAnalyticsInteractor: WebViewAnalyticsInteractor,
) {
    /**
     * Walks dataDir for directories named exactly "Service Worker". takeIf turns a false
     * deleteRecursively into null, so the elvis logs a failure. The same failure is logged when no
     * directory was found, so an empty scan produces two failure events.
     */
    fun clearServiceWorkerCache() {
        dataDir
            .walk()
            .filter { it.name == "Service Worker" && it.isDirectory }
            .toList()
            .let { findServiceWorkerCacheDir(it) }
            ?.deleteRecursively()
            ?.takeIf { it }
            ?.let {
                logAnalyticsEvent(
                    AnalyticsEventAction.Success,
                    "Successfully deleted Service Worker cache dir"
                )
            }
            ?: logAnalyticsEvent(AnalyticsEventAction.Failed, "Couldn't delete Service Worker cache dir")
    }

    private fun logAnalyticsEvent(event: AnalyticsEventAction, label: String) {
        webViewAnalyticsInteractor.trackEvent(
            event = event,
            screen = MeasurableEventScreen.HOME_SCREEN,
            label = label,
        )
    }

    /**
     * With several matches it logs a failure label cut to FIREBASE_PARAMETER_VALUE_MAX_LENGTH
     * characters, yet still returns the first match in walk order.
     */
    private fun findServiceWorkerCacheDir(serviceWorkerDir: List<File>): File? {
        if (serviceWorkerDir.size > 1) {
            logAnalyticsEvent(
                event = AnalyticsEventAction.Failed,
                label =
                    "Found more than one Service Worker cache dir: $serviceWorkerDir"
                        .substring(0, FIREBASE_PARAMETER_VALUE_MAX_LENGTH),
            )
        }

        if (serviceWorkerDir.isEmpty()) {
            logAnalyticsEvent(
                event = AnalyticsEventAction.Failed,
                label = "Couldn't locate Service Worker cache dir to clear cache",
            )
        }

        return serviceWorkerDir.firstOrNull()
    }
}

/*
 * Declares how a URL is opened from an activity context, with options for deep links, browser
 * fallback, color and a result callback.
 */
package com.cynotor.common.util

import android.content.Context

interface BrowserHelper {
    fun openUrl(
        activityContext: Context,
        url: String,
        avoidOpeningDeepLinks: Boolean = false,
        fallbackToExternalBrowser: Boolean = true,
        color: Int? = null,
        callback: ((Boolean) -> Unit)? = null
    )
}

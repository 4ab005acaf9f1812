/*
 * Adapts an Activity as a TadoWebViewParent. Dismiss triggers back navigation, refresh finishes
 * the activity, and the activity itself serves as the context.
 */
package com.cynotor.webview.domain

import android.app.Activity
import android.content.Context

internal class FullscreenWebViewParent(private val activity: Activity) : TadoWebViewParent {
    override fun dismiss() {
        activity.onBackPressed()
    }

    override fun refresh() {
        activity.finish()
    }

    override fun getContext(): Context = activity
}

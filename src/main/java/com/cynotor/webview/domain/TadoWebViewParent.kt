/*
 * Gives web view code a context plus dismiss and refresh actions, without it needing to know how
 * the web view is shown. The factory checks whether the view sits inside a TabletDialogFragment.
 * If so it wraps that dialog; otherwise it wraps the activity as fullscreen.
 */
package com.cynotor.webview.domain

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import com.cynotor.common.ui.fragment.TabletDialogFragment
import com.cynotor.webview.ui.TadoWebView

interface TadoWebViewParent {
    fun getContext(): Context
    fun dismiss()
    fun refresh()

    companion object {
        // The activity is used only in the fullscreen case. If a dialog is found, the dialog wins.
        fun createParent(webView: TadoWebView, activity: Activity): TadoWebViewParent {
            val dialogFragment = findTabletDialogFragment(webView)
            return if (dialogFragment != null)
                DialogWebViewParent(
                    dialogFragment
                )
            else FullscreenWebViewParent(
                activity
            )
        }

        private fun findTabletDialogFragment(view: TadoWebView): TabletDialogFragment? {
            var fragment = try {
                // The androidx lookup throws IllegalStateException when the view has no fragment.
                // The lookup then returns null, and the web view counts as fullscreen.
                view.findFragment<Fragment>()
            } catch (e: IllegalStateException) {
                // Ignore fragment not attached exception
                null
            }
            // Walk up the parent fragments until a TabletDialogFragment is found.
            while (fragment != null && fragment !is TabletDialogFragment) {
                fragment = fragment.parentFragment
            }
            // The loop stops either at a TabletDialogFragment or at null after the top fragment,
            // so the safe cast gives the dialog or null.
            return fragment as? TabletDialogFragment
        }
    }
}

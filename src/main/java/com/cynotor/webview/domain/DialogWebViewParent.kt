/*
 * Adapts a TabletDialogFragment as a TadoWebViewParent. Both dismiss and refresh dismiss the
 * dialog, and the context is the hosting activity.
 */
package com.cynotor.webview.domain

import android.content.Context
import com.cynotor.common.ui.fragment.TabletDialogFragment

internal class DialogWebViewParent(private val tabletDialogFragment: TabletDialogFragment) :
    TadoWebViewParent {
    /**
     * Resolved once at construction, so the fragment must already be attached or requireActivity
     * throws.
     */
    private val context: Context = tabletDialogFragment.requireActivity()

    override fun dismiss() {
        tabletDialogFragment.dismiss()
    }

    override fun refresh() {
        tabletDialogFragment.dismiss()
    }

    override fun getContext(): Context = context
}

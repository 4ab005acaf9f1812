/*
 * Builds a concrete web-view fragment whose page URL and behaviour flags are set once in
 * newInstance and then read through FragmentArgumentDelegate, with the stack router switched off.
 */
package com.cynotor.webview.ui

import com.cynotor.common.util.delegate.FragmentArgumentDelegate

class DefaultTadoWebViewFragment : AbstractTadoWebViewFragment() {

    /**
     * These four properties have no backing field here; every read and write goes through
     * FragmentArgumentDelegate.
     */
    override var url: String by FragmentArgumentDelegate
    override var allowLocalStorage: Boolean by FragmentArgumentDelegate
    override var allowAlgorithmicDarkening: Boolean by FragmentArgumentDelegate
    override var refreshOnNetworkChange: Boolean by FragmentArgumentDelegate

    override val useStackRouter: Boolean = false

    companion object {
        fun newInstance(
            url: String,
            allowLocalStorage: Boolean = false,
            showCustomLoadingBar: Boolean = true,
            allowAlgorithmicDarkening: Boolean = true,
            refreshOnNetworkChange: Boolean = true
        ): DefaultTadoWebViewFragment {
            return DefaultTadoWebViewFragment().apply {
                this.url = url
                this.allowLocalStorage = allowLocalStorage
                // showCustomLoadingBar is inherited from AbstractTadoWebViewFragment rather than
                // overridden in this class.
                this.showCustomLoadingBar = showCustomLoadingBar
                this.allowAlgorithmicDarkening = allowAlgorithmicDarkening
                this.refreshOnNetworkChange = refreshOnNetworkChange
            }
        }
    }
}

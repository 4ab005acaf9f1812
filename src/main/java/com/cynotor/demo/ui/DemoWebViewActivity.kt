/*
 * Hosts the demo home page in a web view fragment that fills the content area and is found again
 * by tag. Back presses are intercepted first. If the tagged fragment is a web view fragment, it
 * gets a chance to navigate back, and the press goes on to normal back handling only through the
 * supplied lambda. Otherwise the press goes through at once. On destroy, the cached web view for
 * the demo URL is removed.
 */
package com.cynotor.demo.ui

import com.cynotor.webview.ui.TadoWebView
import android.content.Context
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.cynotor.demo.HOME_DEMO_URL
import com.cynotor.webview.domain.repository.CacheRepository
import com.cynotor.webview.ui.AbstractTadoWebViewFragment
import com.cynotor.webview.ui.DefaultTadoWebViewFragment
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

private const val DEMO_WEBVIEW_FRAGMENT_TAG = "DEMO_WEBVIEW_FRAGMENT"

internal class DemoWebViewActivity : AppCompatActivity() {

    /**
     * The same named URL serves as the fragment's URL and as the cache key in onDestroy.
     */
    private val homeDemoUrl: String by inject<String>(named(HOME_DEMO_URL))

    private val cachedTadoWebViewRepository: CacheRepository<TadoWebView, Context> by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPress(this)
                }
            },
        )

        // Runs on every creation, including recreation, and replaces any fragment already in the
        // content view under the same tag.
        supportFragmentManager
            .beginTransaction()
            .replace(
                android.R.id.content,
                DefaultTadoWebViewFragment.newInstance(
                    url = homeDemoUrl,
                    true,
                    false,
                ),
                DEMO_WEBVIEW_FRAGMENT_TAG,
            )
            .commit()
    }

    private fun handleBackPress(callback: OnBackPressedCallback) {
        val tadoWebViewFragment = supportFragmentManager.findFragmentByTag(DEMO_WEBVIEW_FRAGMENT_TAG)
        // Also covers a missing fragment, since null is not an instance of the type.
        if (tadoWebViewFragment !is AbstractTadoWebViewFragment) {
            dispatchBackPressBypassingCallback(callback)
            return
        }

        // The lambda is handed to the fragment, which decides whether to call it and pass the
        // press on.
        tadoWebViewFragment.tryToGoBack {
            dispatchBackPressBypassingCallback(callback)
        }
    }

    /**
     * The callback is disabled before re-dispatching so the dispatcher skips it and does not loop
     * back here. It is re-enabled afterward so later presses are intercepted again.
     */
    private fun dispatchBackPressBypassingCallback(callback: OnBackPressedCallback) {
        callback.isEnabled = false
        onBackPressedDispatcher.onBackPressed()
        callback.isEnabled = true
    }

    override fun onDestroy() {
        super.onDestroy()
        cachedTadoWebViewRepository.remove(homeDemoUrl)
    }

}

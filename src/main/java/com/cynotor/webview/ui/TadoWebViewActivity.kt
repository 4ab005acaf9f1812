/*
 * Opens a web page full screen. createIntent packs a URL, an optional title and a loading-bar flag
 * into the intent, and onCreate reads them back. It then either sets up the action bar or falls
 * back to a theme, and places a DefaultTadoWebViewFragment in the content area. The action bar's
 * up arrow is routed to back navigation.
 */
package com.cynotor.webview.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.cynotor.R

open class TadoWebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The title and up arrow appear only when a title extra exists and the action bar is
        // present. If either is missing, Tado_Home_Theme is applied instead.
        this.intent.getStringExtra(TITLE)?.let { title ->
            this.supportActionBar?.let { bar ->
                bar.title = title
                bar.setDisplayHomeAsUpEnabled(true)
            } ?: run {
                this.setTheme(R.style.Tado_Home_Theme)
            }
        } ?: run {
            this.setTheme(R.style.Tado_Home_Theme)
        }

        // Creation fails with an exception when no URL extra is present, so callers must always
        // supply one, as createIntent does.
        val url = this.intent.getStringExtra(WEB_VIEW_URL) ?: throw IllegalStateException("URL parameter is missing")

        // This runs on every creation, including recreation after a configuration change, so
        // replace swaps any restored fragment in the content area for a new one. Local storage is
        // always allowed here, and the loading bar defaults to true when the extra is absent.
        this.supportFragmentManager.beginTransaction()
            .replace(android.R.id.content,
                DefaultTadoWebViewFragment.newInstance(
                    url = url,
                    allowLocalStorage = true,
                    showCustomLoadingBar = this.intent.getBooleanExtra(
                        SHOW_CUSTOM_LOADING_BAR,
                        true
                    )
                ),
                TAG)
            .commit()
    }

    /**
     * The up button behaves like back. The superclass result is still returned, so this method
     * does not itself report the item as consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> this.onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val TAG = "TadoWebViewActivity"

        const val WEB_VIEW_URL = "webViewUrl"
        const val TITLE = "title"
        const val SHOW_CUSTOM_LOADING_BAR = "showCustomLoadingBar"

        /**
         * A null title is stored as a null extra, which getStringExtra returns as null, so
         * onCreate takes the theme fallback.
         */
        fun createIntent(
            context: Context,
            url: String,
            showCustomLoadingBar: Boolean = true,
            title: String? = null
        ): Intent {
            return Intent(context, TadoWebViewActivity::class.java).apply {
                this.putExtra(WEB_VIEW_URL, url)
                this.putExtra(TITLE, title)
                this.putExtra(SHOW_CUSTOM_LOADING_BAR, showCustomLoadingBar)
            }
        }
    }
}

/*
 * Opens a password reset link in the browser and then sends the user to the startup screen. On
 * resume, it adds a marker query parameter to the URL from the intent and asks the helper to open
 * it. If the helper reports success, a flag is set, so the next resume means the user came back
 * from the browser and leads to startup. If opening fails, startup is shown right away.
 */
package com.cynotor.deeplink.ui.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.cynotor.common.util.BrowserHelper
import com.cynotor.startup.ui.StartupActivity
import org.koin.android.ext.android.inject

class ResetPasswordLinkOpenerActivity : Activity() {

    private val browserHelper: BrowserHelper by inject()

    /**
     * Set only inside the success branch of the open callback and never cleared, so any later
     * resume goes to startup.
     */
    private var resumingFromBrowser: Boolean = false

    override fun onResume() {
        super.onResume()

        // Coming back from the opened browser leads to the startup screen.
        if (resumingFromBrowser) {
            openStartupScreen()
            return
        }

        // The URL extra must be present: a missing extra makes the non-null assertion throw.
        val targetUrl = appendQueryParam(intent.getStringExtra(EXTRA_URL)!!, "openedFromMobileApp", "true")
        browserHelper.openUrl(this, targetUrl, true, false, callback = { opened ->
            if (opened) {
                resumingFromBrowser = true
                return@openUrl
            }

            openStartupScreen()
        })
    }

    private fun appendQueryParam(url: String, key: String, value: String): String {
        // A URL without "?" gets "?openedFromMobileApp=true", and one that already has a query
        // gets "&openedFromMobileApp=true". The value is appended without encoding.
        val separator = if (url.contains("?")) "&" else "?"
        return "$url$separator$key=$value"
    }

    private fun openStartupScreen() {
        startActivity(StartupActivity.createIntent(this, true))
    }

    companion object {
        private const val EXTRA_URL: String = "EXTRA_URL"

        fun createIntent(context: Context, url: String): Intent {
            return Intent(context, ResetPasswordLinkOpenerActivity::class.java).apply {
                putExtra(EXTRA_URL, url)

                // Reuse an existing instance of the activity instead of creating a duplicate
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }
    }
}

/*
 * Opens a url in a Custom Tab when a Custom Tabs provider is installed. Otherwise, if fallback is
 * allowed, it uses any app that handles ACTION_VIEW. openUrl picks the route and passes a success
 * flag to handleResult. On success, handleResult calls the callback with true. On failure, it
 * shows the missing-browser warning dialog, whose callback reports false. On the failure path the
 * context must be an Activity, because showMissingBrowserDialog casts it to one.
 */
package com.cynotor.customtabs

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import com.cynotor.R
import com.cynotor.android.dialogs.AlertDialogs
import com.cynotor.common.util.BrowserHelper

class BrowserHelperImpl : BrowserHelper {
    override fun openUrl(
        activityContext: Context,
        url: String,
        avoidOpeningDeepLinks: Boolean,
        fallbackToExternalBrowser: Boolean,
        color: Int?,
        callback: ((isUrlOpenedSuccessfully: Boolean) -> Unit)?
    ) {
        var isUrlOpenedSuccessfully = false
        // getPackageName returns null when no Custom Tabs provider is found, which sends control
        // to the fallback branch.
        if (isCustomTabsAvailable(activityContext)) {
            val builder = CustomTabsIntent.Builder()
            builder.setShowTitle(true)
            if (color != null) {
                val colourScheme = CustomTabColorSchemeParams.Builder()
                colourScheme.setToolbarColor(color)
                colourScheme.setNavigationBarColor(color)
                builder.setDefaultColorSchemeParams(colourScheme.build())
            }

            val customTabsIntent: CustomTabsIntent = builder.build()

            // Pinning the intent to the provider's package stops another app that claims this url
            // from opening it instead of the Custom Tab.
            if (avoidOpeningDeepLinks) {
                val packageName = CustomTabsClient.getPackageName(activityContext, null)
                customTabsIntent.intent.setPackage(packageName)
            }

            customTabsIntent.launchUrl(activityContext, Uri.parse(url))
            // Success is counted once launchUrl returns; an exception thrown by launchUrl is not
            // caught here.
            isUrlOpenedSuccessfully = true
        } else if (fallbackToExternalBrowser) {
            try {
                isUrlOpenedSuccessfully = activityContext.openInExternalBrowser(url)
            } catch (e: SecurityException) {
                // no-op - showMissingBrowserDialog() will be called after this
            }
        }
        handleResult(
            activityContext = activityContext,
            isUrlOpenedSuccessfully = isUrlOpenedSuccessfully,
            callback = callback
        )
    }

    fun handleResult(
        activityContext: Context,
        isUrlOpenedSuccessfully: Boolean,
        callback: ((isUrlOpenedSuccessfully: Boolean) -> Unit)?
    ) {
        if (isUrlOpenedSuccessfully) {
            callback?.invoke(true)
        } else {
            showMissingBrowserDialog(
                activityContext = activityContext,
                callback = callback
            )
        }
    }

    fun showMissingBrowserDialog(
        activityContext: Context,
        callback: ((isUrlOpenedSuccessfully: Boolean) -> Unit)?
    ) {
        val title = activityContext.getString(R.string.errors_missingBrowser_title)
        val message = activityContext.getString(R.string.errors_missingBrowser_message)
        val buttonTitle = activityContext.getString(R.string.errors_missingBrowser_confirmButton)

        // A context that is not an Activity makes this cast throw ClassCastException.
        AlertDialogs.showWarningDialog(
            title,
            message,
            buttonTitle,
            activityContext as Activity
        ) {
            callback?.invoke(false)
        }
    }

    fun isCustomTabsAvailable(context: Context): Boolean {
        return CustomTabsClient.getPackageName(context, null) != null
    }
}

/**
 * Opens the url with ACTION_VIEW outside custom tabs; false when no app can open it.
 */
private fun Context.openInExternalBrowser(url: String): Boolean {
    // Only ActivityNotFoundException is caught here; a SecurityException reaches the catch in
    // openUrl, which leaves the flag false.
    return try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}

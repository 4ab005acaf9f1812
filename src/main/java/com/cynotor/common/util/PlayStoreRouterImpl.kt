package com.cynotor.common.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens this app's page in the Play Store app, or on the Play Store web site when no store app is
 * installed.
 */
class PlayStoreRouterImpl : PlayStoreRouter {

    override fun openPlayStore(context: Context) {
        val packageName = context.packageName
        try {
            context.startActivity(storeIntent(context, Uri.parse("market://details?id=$packageName")))
        } catch (ex: ActivityNotFoundException) {
            context.startActivity(
                storeIntent(context, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }

    private fun storeIntent(context: Context, uri: Uri) = Intent(Intent.ACTION_VIEW, uri).apply {
        if (context.findActivity() == null) {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
}

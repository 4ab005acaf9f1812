package com.cynotor.assistant.alexa.domain.usecase

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the Alexa app when it is installed, otherwise its Play Store listing (the store app, or
 * the store web page when no store app is there).
 */
class OpenAlexaAppOrPlayStoreListingUseCase(
    private val applicationContext: Context,
    private val alexaPackageName: String
) {

    fun execute(activityContext: Context) {
        val launchIntent = applicationContext.packageManager.getLaunchIntentForPackage(alexaPackageName)
        if (launchIntent != null) {
            activityContext.startActivity(launchIntent)
            return
        }
        try {
            activityContext.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$alexaPackageName"))
            )
        } catch (e: ActivityNotFoundException) {
            activityContext.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$alexaPackageName")
                )
            )
        }
    }
}

/*
 * Picks one of two Amazon URLs and opens it with an ACTION_VIEW intent. Both URLs carry the OAuth
 * authorization-code parameters from buildCommonParams, and the Alexa app URL also carries
 * nativeItems.
 */
package com.cynotor.assistant.alexa.domain.usecase

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Starts the Alexa skill account linking, in the Alexa app when a recent enough version is installed,
 * otherwise through the Login with Amazon web page.
 */
internal class StartAlexaLinkingUseCase(
    private val alexaPackageName: String,
    private val clientID: String,
    private val redirectURL: String,
    private val skillStage: String
) {
    /**
     * Built at construction; "fragment" is sent as an ordinary query parameter named fragment, not
     * as a URL fragment.
     */
    private val nativeItems = mapOf(
        "skill_stage" to skillStage,
        "fragment" to fragment
    )

    fun isAlexaAppInstalled(context: Context): Boolean {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(alexaPackageName, 0)
            // The check is strict: an installed version code equal to
            // REQUIRED_ALEXA_APP_MINIMUM_VERSION_CODE still counts as too old and leads to the web
            // fallback.
            packageInfo.longVersionCode > REQUIRED_ALEXA_APP_MINIMUM_VERSION_CODE
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun buildLwaFallbackUrl(state: String) = baseLWAFallbackURL.newBuilder()
        .let { builder ->
            buildCommonParams(state).forEach { builder.addQueryParameter(it.key, it.value.toString()) }
            builder.build().toString()
        }

    fun buildAlexaAppUrl(state: String) = baseAlexaAppURL.newBuilder()
        .let { builder ->
            buildCommonParams(state).forEach { builder.addQueryParameter(it.key, it.value.toString()) }
            nativeItems.forEach { entry -> builder.addQueryParameter(entry.key, entry.value.toString()) }
            builder.build().toString()
        }

    fun startLinking(context: Context, state: String) {
        val uriString = if (isAlexaAppInstalled(context)) {
            buildAlexaAppUrl(state)
        } else {
            buildLwaFallbackUrl(state)
        }

        // No FLAG_ACTIVITY_NEW_TASK is added, so the context is expected to be an Activity.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uriString)))
    }

    /**
     * mapOf keeps insertion order, so the parameters appear in the URL in this order.
     */
    fun buildCommonParams(state: String) = mapOf(
        "state" to state,
        "client_id" to clientID,
        "scope" to scope,
        "response_type" to responseType,
        "redirect_uri" to redirectURL
    )

    companion object {
        private val baseLWAFallbackURL =
            "https://www.amazon.com/ap/oa".toHttpUrl()
        private val baseAlexaAppURL =
            "https://alexa.amazon.com/spa/skill-account-linking-consent".toHttpUrl()

        private const val scope = "alexa::skills:account_linking"
        private const val responseType = "code"
        private const val REQUIRED_ALEXA_APP_MINIMUM_VERSION_CODE = 866607211

        private const val fragment = "skill-account-linking-consent"
    }
}

/*
 * Declares the ways a deep link is turned into a list of Intents, each method building them from
 * an Android Context. Only the default case lets the link be null, meaning no link is attached.
 */
package com.cynotor.common.ui.navigation.deeplinking.factory

import android.content.Context
import android.content.Intent
import android.os.Bundle

interface DeepLinkingIntentFactory {
    fun createHomeDeepLinkIntents(
        context: Context,
        webViewDeepLink: String,
        extras: Bundle?,
    ): List<Intent>

    fun createSetupWebViewIntents(
        context: Context,
        deepLink: String
    ): List<Intent>

    fun createDefaultDeepLinkIntents(
        context: Context,
        webViewDeepLink: String?
    ): List<Intent>

    fun createLoginOrSetupIntents(
        context: Context,
        token: String
    ): List<Intent>
}

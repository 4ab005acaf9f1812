package com.cynotor.common.ui.navigation.deeplinking

import android.content.Context
import android.net.Uri

/**
 * Uri links are wrapped in ACTION_VIEW Intents so they reuse Intent-based parsing.
 */
interface DeepLinkingOpener {

    /**
     * Opens any given DeepLink by converting it to Intent internally and extracting routing.
     * @param context
     * @param uri - Deep Link to parse and open
     * @return true if Deep Link has been routed.
     */
    fun openDeepLink(context: Context, uri: Uri): Boolean
}

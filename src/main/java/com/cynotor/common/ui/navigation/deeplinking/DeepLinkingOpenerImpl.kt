/*
 * Opens a deep link by wrapping the URI in an ACTION_VIEW intent and having the parser turn it
 * into a navigation intention. That intention goes to the router, whose result is returned.
 */
package com.cynotor.common.ui.navigation.deeplinking

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.cynotor.common.domain.model.DeepLinkingNavigationIntention
import com.cynotor.common.domain.model.Optional

class DeepLinkingOpenerImpl(
    private val parser: DeepLinkingParser,
    private val router: DeepLinkingRouter
) : DeepLinkingOpener {

    override fun openDeepLink(context: Context, uri: Uri): Boolean {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = uri
        }

        return routeDeepLink(context, intent)
    }

    fun routeDeepLink(context: Context, deepLinkingIntent: Intent): Boolean {

        // blockingGet waits on the calling thread until the Single emits, and throws if it fails.
        val result = parser
            .parseIntent(deepLinkingIntent)
            .blockingGet()

        val intent = (result as Optional<*>).value

        // An empty Optional means no intention was parsed, which is reported as false.
        return if (intent != null) {
            router.launchIntents(context, (intent as DeepLinkingNavigationIntention))
        } else false

    }

}

package com.cynotor.common.ui.navigation.deeplinking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cynotor.common.domain.model.DeepLinkThroughWebViewIntention
import com.cynotor.common.domain.model.DeepLinkingNavigationIntention
import com.cynotor.common.domain.model.EIQSimulatorNavigationIntention
import com.cynotor.common.domain.model.InvitationNavigationIntention
import com.cynotor.common.domain.model.ResetPasswordNavigationIntention
import com.cynotor.common.domain.model.TariffOnboardingIntention
import com.cynotor.common.ui.navigation.deeplinking.factory.DeepLinkingIntentFactory
import com.cynotor.deeplink.domain.usecase.model.WebViewDeepLinkHandler
import com.cynotor.deeplink.ui.screen.ResetPasswordLinkOpenerActivity

/**
 * The factory is fetched from the lambda on every call, not once at construction.
 */
internal class DeepLinkingRouterImpl(
    private val intentFactory: () -> DeepLinkingIntentFactory
) : DeepLinkingRouter {

    /**
     * With no else branch, every new intention subtype must be handled here, or this stops
     * compiling.
     */
    override fun resolveIntents(context: Context, intention: DeepLinkingNavigationIntention): List<Intent> =
        when (intention) {
            is DeepLinkThroughWebViewIntention -> {
                when (intention.handler) {
                    WebViewDeepLinkHandler.Home -> homeIntents(context, intention.deepLink)
                    // The Settings handler goes to homeDeepLinkIntents and forwards extras. The
                    // Home handler goes to defaultDeepLinkIntents without extras.
                    WebViewDeepLinkHandler.Settings -> settingsIntents(context, intention.deepLink, intention.extras)
                }
            }

            is TariffOnboardingIntention -> tariffIntents(context, intention.deepLink)

            is InvitationNavigationIntention -> invitationIntents(context, intention.token)

            is ResetPasswordNavigationIntention -> listOf(
                ResetPasswordLinkOpenerActivity.createIntent(context, intention.url)
            )

            // Nothing in this version opens the simulator, so it resolves to no intents.
            is EIQSimulatorNavigationIntention -> emptyList()
        }

    override fun launchIntents(context: Context, intention: DeepLinkingNavigationIntention): Boolean {
        val intents = resolveIntents(context, intention)
        if (intents.isNotEmpty()) {
            // startActivities builds a back stack, with the last intent in the list on top.
            context.startActivities(intents.toTypedArray())
            return true
        }

        return false
    }

    override fun canLaunch(context: Context, intention: DeepLinkingNavigationIntention): Boolean {
        // This resolves the full intent list only to test whether it is empty.
        return resolveIntents(context, intention).isNotEmpty()
    }

    private fun tariffIntents(
        context: Context,
        deepLink: String
    ) = intentFactory().createSetupWebViewIntents(
        context = context,
        deepLink = deepLink
    )

    private fun settingsIntents(
        context: Context,
        additionalDeepLinkRouting: String,
        extras: Bundle?
    ) = intentFactory().createHomeDeepLinkIntents(
        context = context,
        webViewDeepLink = additionalDeepLinkRouting,
        extras = extras
    )

    private fun homeIntents(
        context: Context,
        additionalDeepLinkRouting: String?
    ) = intentFactory().createDefaultDeepLinkIntents(
        context = context,
        webViewDeepLink = additionalDeepLinkRouting
    )

    private fun invitationIntents(
        context: Context,
        token: String
    ) = intentFactory().createLoginOrSetupIntents(
        context = context,
        token = token
    )
}

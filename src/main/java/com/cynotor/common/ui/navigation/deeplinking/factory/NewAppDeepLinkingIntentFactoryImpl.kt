/*
 * Turns deep links into activity Intents. Home-bound requests go through buildHomeIntents, which
 * puts a HomeActivity intent first and attaches the link as a "deepLink" extra. Setup and join
 * requests each yield one intent, for the setup web view or for onboarding.
 * GetInitialSetupUrlUseCase supplies the web view URLs, and CurrentOAuthCredentialsUseCase decides
 * whether credentials exist. The class keeps no state of its own.
 */
package com.cynotor.common.ui.navigation.deeplinking.factory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cynotor.auth.domain.usecase.CurrentOAuthCredentialsUseCase
import com.cynotor.home.ui.screen.HomeActivity
import com.cynotor.initialsetup.domain.usecase.GetInitialSetupUrlUseCase
import com.cynotor.initialsetup.ui.screen.InitialSetupWebViewActivity
import com.cynotor.login.ui.onboarding.AppOnBoardingActivity
import org.koin.core.component.KoinComponent

internal class NewAppDeepLinkingIntentFactoryImpl(
    private val getInitialSetupUrlUseCase: GetInitialSetupUrlUseCase,
    private val currentOAuthCredentialsUseCase: CurrentOAuthCredentialsUseCase,
) : DeepLinkingIntentFactory, KoinComponent {

    override fun createHomeDeepLinkIntents(
        context: Context,
        webViewDeepLink: String,
        extras: Bundle?,
    ): List<Intent> {
        // No follow-up intents are passed, so the result is a one-element list: the HomeActivity
        // intent with the link and extras.
        return buildHomeIntents(
            context = context,
            intents = arrayOf(),
            webViewDeepLink = webViewDeepLink,
            extras = extras,
        )
    }

    /**
     * The raw link is not opened directly; it is wrapped into a tariff-verify URL first, and the
     * result is a one-element list.
     */
    override fun createSetupWebViewIntents(context: Context, deepLink: String): List<Intent> {
        val webViewIntent =
            InitialSetupWebViewActivity.createIntent(
                context,
                getInitialSetupUrlUseCase.getTariffVerifyUrl(deepLink),
            )
        return listOf(webViewIntent)
    }

    override fun createDefaultDeepLinkIntents(context: Context, webViewDeepLink: String?): List<Intent> {
        // A null link leaves the deepLink extra unset, giving a plain home intent with no extras.
        return buildHomeIntents(
            context = context,
            intents = arrayOf(),
            webViewDeepLink = webViewDeepLink,
        )
    }

    override fun createLoginOrSetupIntents(context: Context, token: String): List<Intent> {
        return listOf(
            with(currentOAuthCredentialsUseCase) {
                // With stored credentials, the token becomes a join-home URL for the setup web
                // view. Otherwise account creation is opened, and the token is not used.
                if (hasCredentials())
                    InitialSetupWebViewActivity.createIntent(
                        context,
                        getInitialSetupUrlUseCase.getJoinHomeUrl(token),
                    )
                else
                    AppOnBoardingActivity.createCreateAccountIntent(
                        context
                    )
            }
        )
    }

    // Home intent first, followed by the given intents
    fun buildHomeIntents(
        context: Context,
        intents: Array<Intent>,
        webViewDeepLink: String? = null,
        extras: Bundle? = null,
    ): List<Intent> {
        // HomeActivity builds the intent from the extras before the deepLink extra is put. For
        // example, two given intents produce a list of three, with home at index 0.
        return HomeActivity.createIntentWithExtras(context, extras)
            .apply {
                webViewDeepLink?.let {
                    putExtra(
                        "deepLink",
                        it,
                    )
                }
            }
            .run { listOf(this) + intents }
    }
}

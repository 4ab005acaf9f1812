/*
 * Opens the home screen, or the partner consent web view instead when the selected home is waiting
 * for consent. openHomeScreenAsNewTask and openHome both go through the consent check before
 * either activity starts. The repository is obtained through a lambda on each check, so the check
 * reads the currently selected home. Both activities start with single-top, new-task and
 * clear-task flags, so the current task's stack is replaced.
 */
package com.cynotor.home.ui

import android.content.Context
import android.content.Intent
import com.cynotor.common.domain.repository.SelectedHomeRepository
import com.cynotor.home.ui.screen.HomeActivity
import com.cynotor.partner.ui.screen.PartnerUserConsentWebViewActivity

class HomeRouterImpl(
    private val selectedHomeRepository: () -> SelectedHomeRepository,
) : BaseHomeRouter {

    override fun openHomeScreenAsNewTask(
        activityContext: Context,
        fromOnboarding: Boolean
    ) {
        // fromOnboarding does not affect the outcome. These two flags are already set by
        // createHomeIntent, so ORing them again changes nothing.
        openHome(activityContext, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }

    fun openHome(
        activityContext: Context,
        extraIntentFlags: Int?,
    ) {
        when {
            // Consent takes precedence: while it is pending, extraIntentFlags are not applied and
            // home is not opened.
            shouldShowPartnerConsent() -> openPartnerUserConsent(activityContext)
            else -> startHomeActivity(activityContext, extraIntentFlags)
        }
    }

    // Consent is pending when the home requires it but has not granted it yet
    fun shouldShowPartnerConsent(): Boolean {
        val selectedHome = selectedHomeRepository().selectedHome
        // No selected home gives false. For example, consentRequired set and consentGranted null
        // gives true, while any non-null consentGranted gives false.
        return selectedHome?.consentRequired != null && selectedHome.consentGranted == null
    }

    fun openPartnerUserConsent(activityContext: Context) {
        Intent(activityContext, PartnerUserConsentWebViewActivity::class.java)
            .apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            .also { activityContext.startActivity(it) }
    }

    fun startHomeActivity(activityContext: Context, extraIntentFlags: Int?) {
        createHomeIntent(activityContext = activityContext).also { intent ->
            extraIntentFlags?.let { intent.addFlags(it) }
            activityContext.startActivity(intent)
        }
    }

    fun createHomeIntent(
        activityContext: Context,
    ): Intent = HomeActivity.createIntentWithoutFlags(activityContext).apply {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}

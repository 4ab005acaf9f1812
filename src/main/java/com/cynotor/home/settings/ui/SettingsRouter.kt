package com.cynotor.home.settings.ui

import android.content.Context

import com.cynotor.billing.common.domain.BalanceHpSubscriptionRouter

/**
 * Balance HP subscription routing comes from the parent interface.
 */
interface SettingsRouter : BalanceHpSubscriptionRouter {

    fun openAlexaAppOrStore(activityContext: Context)
}

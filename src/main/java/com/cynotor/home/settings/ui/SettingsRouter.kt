/*
 * Declares settings-screen navigation for opening Alexa (app or store) and Energy IQ settings, on
 * top of the Balance HP subscription routes it inherits.
 */
package com.cynotor.home.settings.ui

import android.content.Context

import com.cynotor.billing.common.domain.BalanceHpSubscriptionRouter
import com.cynotor.home.skills.costforecasting.domain.model.EnergyIqSettingsDestination

interface SettingsRouter : BalanceHpSubscriptionRouter {

    fun openAlexaAppOrStore(activityContext: Context)

    fun openEnergyIqSettings(activityContext: Context, destination: EnergyIqSettingsDestination)
}

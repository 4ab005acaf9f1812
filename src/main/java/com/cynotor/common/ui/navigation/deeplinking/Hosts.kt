/*
 * Holds the host strings that deep-link URIs are matched against, as lowercase, hyphen-separated
 * compile-time constants usable in when branches.
 */
package com.cynotor.common.ui.navigation.deeplinking

object Hosts {
    const val HOME = "home"
    const val SETTINGS = "settings"
    const val DEVICES = "devices"
    const val AUTO_ASSIST = "auto-assist"
    const val TARIFF = "tariff"
    const val EIQ_SETTINGS = "energy-iq-settings"
    const val EIQ_REMINDER = "energy-iq-reminder"
    const val ESR = "energy-savings-report"
    const val ZONES = "zones"
    const val INVITATION = "invitation"
    const val BHP = "balance-hp"
    const val AI_ASSIST = "ai-assist"
    const val BRS = "boiler-repair-services"
}

package com.cynotor.home.skills.costforecasting.domain.model

/**
 * Page of the Energy IQ settings web app to open.
 */
enum class EnergyIqSettingsDestination {
    MAIN_SCREEN,
    SHOW_TARIFFS,
    READINGS_OR_BILLS
}

/*
 * Declares a single deep-linking navigation intention instance with no parameters.
 */
package com.cynotor.common.domain.model

data object EIQSimulatorNavigationIntention : DeepLinkingNavigationIntention()

package com.cynotor.home.ui.screen

/**
 * Sealed with singleton cases, so an exhaustive when needs no else branch.
 */
sealed class AlexaStatePayload {
    object NotLinked : AlexaStatePayload()
    object Linked : AlexaStatePayload()
    object Loading : AlexaStatePayload()
}

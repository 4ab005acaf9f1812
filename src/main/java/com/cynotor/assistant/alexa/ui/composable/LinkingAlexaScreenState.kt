/*
 * Closed set of linking screen states. ERROR carries a previousState, which ButtonsSection reads
 * when it picks the retry action.
 */
package com.cynotor.assistant.alexa.ui.composable

sealed class LinkingAlexaScreenState {
    object LINKING : LinkingAlexaScreenState()
    object LINKED : LinkingAlexaScreenState()
    object UNLINKED : LinkingAlexaScreenState()
    object UNLINKING : LinkingAlexaScreenState()
    data class ERROR(val previousState: LinkingAlexaScreenState) : LinkingAlexaScreenState()
}

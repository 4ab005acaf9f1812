/*
 * Maps the Alexa settings UI state onto the web payload, where ERROR reads the same as UNLINKED
 * and REFRESHING shows as Loading.
 */
package com.cynotor.home.settings.ui.screen

import com.cynotor.assistant.alexa.ui.state.AlexaSettingsUiState

fun AlexaSettingsUiState.toAlexaStatePayload(): AlexaStatePayload = when (this) {
    AlexaSettingsUiState.LINKED -> AlexaStatePayload.Linked
    AlexaSettingsUiState.UNLINKED -> AlexaStatePayload.NotLinked
    AlexaSettingsUiState.REFRESHING -> AlexaStatePayload.Loading
    AlexaSettingsUiState.ERROR -> AlexaStatePayload.NotLinked
}

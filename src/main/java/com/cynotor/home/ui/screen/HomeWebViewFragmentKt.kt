package com.cynotor.home.ui.screen

import com.cynotor.assistant.alexa.ui.state.AlexaSettingsUiState

fun AlexaSettingsUiState.toAlexaStatePayload(): AlexaStatePayload =
    when (this) {
        AlexaSettingsUiState.LINKED -> AlexaStatePayload.Linked
        AlexaSettingsUiState.UNLINKED -> AlexaStatePayload.NotLinked
        AlexaSettingsUiState.REFRESHING -> AlexaStatePayload.Loading
        // An error is reported to the web app as not linked, the same payload as UNLINKED.
        AlexaSettingsUiState.ERROR -> AlexaStatePayload.NotLinked
    }

package com.cynotor.assistant.alexa.ui.state

/**
 * Linking state of the Alexa skill as shown by the settings and home web views.
 */
enum class AlexaSettingsUiState {
    LINKED,
    UNLINKED,
    REFRESHING,
    ERROR
}

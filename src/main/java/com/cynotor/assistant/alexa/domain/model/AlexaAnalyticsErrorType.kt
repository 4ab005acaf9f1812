package com.cynotor.assistant.alexa.domain.model

/**
 * Where an Alexa linking error happened; [value] is sent as the errorType analytics parameter.
 */
enum class AlexaAnalyticsErrorType(val value: String) {
    LINKING_STATUS("linkingStatus"),
    LINK_STATE_VALIDATION("linkStateValidation"),
    LINK_TGA("linkTga"),
    UNLINK("unlink")
}

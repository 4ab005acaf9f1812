package com.cynotor.gdpr.domain.model

/**
 * The user's analytics consent; UNKNOWN while nothing was stored for the signed-in user.
 */
enum class GdprConsent(val analyticsConsent: Boolean?) {
    GRANTED(true),
    DENIED(false),
    UNKNOWN(null);

    fun asBoolean(): Boolean? = analyticsConsent

    fun isGranted(): Boolean = this == GRANTED

    companion object {
        fun fromBoolean(granted: Boolean?): GdprConsent =
            when (granted) {
                true -> GRANTED
                false -> DENIED
                null -> UNKNOWN
            }
    }
}

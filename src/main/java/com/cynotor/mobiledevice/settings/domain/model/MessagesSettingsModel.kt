/*
 * Holds the locally stored message preference, a single special-offers flag.
 */
package com.cynotor.mobiledevice.settings.domain.model

data class MessagesSettingsModel(
    val specialOffersEnabled: Boolean
)

/*
 * Declares one string constant, named for the special offers notification.
 */
package com.cynotor.mobiledevice.settings.domain.model

const val KEY_SPECIAL_OFFERS_NOTIFICATION = "key_pref_special_offers_notification"

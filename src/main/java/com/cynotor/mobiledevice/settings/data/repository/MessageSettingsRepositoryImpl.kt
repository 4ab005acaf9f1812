/*
 * Keeps the special offers flag in SharedPreferences behind one model property: the setter writes
 * the flag, and the getter reads it back.
 */
package com.cynotor.mobiledevice.settings.data.repository

import android.content.SharedPreferences

import com.cynotor.mobiledevice.settings.domain.model.MessagesSettingsModel
import com.cynotor.mobiledevice.settings.domain.repository.MessagesSettingsRepository

class MessageSettingsRepositoryImpl(private val sharedPref: SharedPreferences) : MessagesSettingsRepository {

    companion object {
        const val KEY_SPECIAL_OFFERS_NOTIFICATION_PREFS: String = "key_pref_special_offers_notification"
    }

    /**
     * Each get builds a new model from preferences, so nothing is cached here.
     */
    override var messages: MessagesSettingsModel
        set(value) = saveMessages(value)
        get() {
        return MessagesSettingsModel(
            readSpecialOffersEnabled()
        )
    }

    private fun saveMessages(messages: MessagesSettingsModel) {
        // apply() updates the in-memory value at once and writes to disk in the background.
        sharedPref.edit().putBoolean(KEY_SPECIAL_OFFERS_NOTIFICATION_PREFS, messages.specialOffersEnabled).apply()
    }

    fun readSpecialOffersEnabled(): Boolean {
        // False when the key was never written.
        return sharedPref.getBoolean(KEY_SPECIAL_OFFERS_NOTIFICATION_PREFS, false)
    }

}

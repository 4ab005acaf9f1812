/*
 * Stores the chosen appearance as its enum constant name in the given preferences and reads it
 * back, using the name SYSTEM_DEFAULT when nothing is stored.
 */
package com.cynotor.home.settings.data.repository

import android.content.SharedPreferences
import com.cynotor.home.settings.domain.model.AppearanceEnum
import com.cynotor.home.settings.domain.repository.AppearanceRepository

class AppearanceRepositoryImpl(
    private val preferences: SharedPreferences
) : AppearanceRepository {
    companion object {
        private const val APPEARANCE_KEY = "appearance"
    }

    override fun saveAppearance(appearance: AppearanceEnum) {
        preferences.edit().putString(APPEARANCE_KEY, appearance.name).apply()
    }

    override fun clear() {
        // Removes every key in these preferences, not only the appearance entry.
        preferences.edit().clear().apply()
    }

    override val appearance: AppearanceEnum get() {
        val name = preferences.getString(APPEARANCE_KEY, "SYSTEM_DEFAULT")!!
        // A stored name that matches no constant makes the last !! throw.
        return AppearanceEnum::class.java.enumConstants!!.firstOrNull { it.name == name }!!
    }
}

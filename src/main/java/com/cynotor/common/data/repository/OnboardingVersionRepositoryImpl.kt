/*
 * Implements only clear, which removes the last-shown onboarding version key from the given
 * preferences.
 */
package com.cynotor.common.data.repository

import android.content.SharedPreferences

class OnboardingVersionRepositoryImpl(private val commonPreferences: SharedPreferences) : OnboardingVersionRepository {

  override fun clear() {
    commonPreferences.edit().remove(LAST_ONBOARDING_VERSION_SHOWN_KEY).apply()
  }

  companion object {
    private const val LAST_ONBOARDING_VERSION_SHOWN_KEY = "lastOnboardingVersionShown"
  }
}

/*
 * Builds a preference screen in code that lets a developer force each feature flag on or off, or
 * leave it alone, storing the choices in a dedicated SharedPreferences file. onCreatePreferences
 * names that file, installs an empty screen and calls populatePreferences. populatePreferences
 * adds one list per flag from the repository and a restore-all action. That action clears the
 * repository and rebuilds the screen through the same path.
 */
package com.cynotor.featureflags.ui

import android.content.Context
import android.os.Bundle
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import com.cynotor.featureflags.data.repository.OverridableFeatureFlagsRepository
import com.cynotor.featureflags.domain.model.FeatureFlag
import com.cynotor.featureflags.domain.repository.FeatureFlagsRepository
import org.koin.android.ext.android.inject

internal class FeatureFlagsPreferenceFragment : PreferenceFragmentCompat() {

    val featureFlagsRepository: FeatureFlagsRepository by inject()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // This is set before any preference is created so each list reads and writes this file
        // instead of the default preferences.
        preferenceManager.sharedPreferencesName = "feature_flags_override"

        val context = requireActivity()
        val screen: PreferenceScreen = preferenceManager.createPreferenceScreen(context)
        // Assigning a fresh screen drops everything built earlier, which lets reloadPreferences
        // rebuild from scratch.
        preferenceScreen = screen

        populatePreferences()
    }

    fun populatePreferences() {
        val context = preferenceScreen.context
        val featureFlagsCategory = addFeatureFlagsCategory(context, preferenceScreen)

        for (featureFlag in featureFlagsRepository.getFeatureFlags()) {
            addFeatureFlagPreference(featureFlag, context, featureFlagsCategory)
        }

        addOtherOperationsCategory(context, preferenceScreen).apply {
            addRestoreAllPreference(context, this)
        }
    }

    fun addFeatureFlagsCategory(context: Context, screen: PreferenceScreen) =
        PreferenceCategory(context).apply {
            title = "Feature Flags"

            screen.addPreference(this)
        }

    fun addFeatureFlagPreference(featureFlag: FeatureFlag, context: Context, screen: PreferenceCategory) {
        ListPreference(context).apply {
            title = "\uD83E\uDDE9 ${featureFlag.name}"
            // The flag's name is the storage key, so renaming a flag orphans its saved override.
            key = featureFlag.name
            // "%s" makes the summary show the label of the currently selected entry.
            summary = "%s"
            entries = arrayOf(
                "Non Overridden",
                "Always Enabled",
                "Always Disabled"
            )
            entryValues = arrayOf(
                OverridableFeatureFlagsRepository.State.NON_OVERRIDDEN.id,
                OverridableFeatureFlagsRepository.State.ALWAYS_ENABLED.id,
                OverridableFeatureFlagsRepository.State.ALWAYS_DISABLED.id
            )
            // Entries and entryValues pair up by position. Until the user picks one, the value is
            // the NON_OVERRIDDEN id.
            setDefaultValue(OverridableFeatureFlagsRepository.State.NON_OVERRIDDEN.id)

            screen.addPreference(this)
        }
    }

    fun addOtherOperationsCategory(context: Context, screen: PreferenceScreen) =
        PreferenceCategory(context).apply {
            title = "Other Operations"

            screen.addPreference(this)
        }

    fun addRestoreAllPreference(context: Context, screen: PreferenceCategory) {
        Preference(context).apply {
            title = "\uD83D\uDDD1 Restore All Feature Flags"
            summary = "Set \"Non Overridden\" to all feature flags"
            // This is an action, not a stored setting, so nothing is written for it.
            isPersistent = false
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                featureFlagsRepository.clear()
                // The screen is rebuilt so the lists re-read their stored values once the
                // repository is cleared. Returning true marks the click as handled.
                reloadPreferences()
                true
            }

            screen.addPreference(this)
        }
    }

    fun reloadPreferences() {
        onCreatePreferences(null, null)
    }
}

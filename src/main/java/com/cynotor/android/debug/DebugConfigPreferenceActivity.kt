package com.cynotor.android.debug

import android.os.Bundle
import android.text.InputType
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.PreferenceFragmentCompat

/** Developer settings screen; its values are read through [DebugConfig]. */
class DebugConfigPreferenceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, DebugConfigFragment()).commit()
        }
    }

    class DebugConfigFragment : PreferenceFragmentCompat() {

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            // The same file the app module hands to DebugConfig.
            preferenceManager.sharedPreferencesName = "debugPreferences"
            val context = preferenceManager.context
            preferenceScreen = preferenceManager.createPreferenceScreen(context).apply {
                addPreference(ListPreference(context).apply {
                    key = DebugConfig.WEB_APP_ENVIRONMENT_KEY
                    title = "Web app environment"
                    entries = arrayOf("Remote", "Local (emulator)", "Local (adb)")
                    entryValues = arrayOf("remote", "localEmulator", "localAdb")
                    summaryProvider = ListPreference.SimpleSummaryProvider.getInstance()
                })
                listOf(
                    DebugConfig.NETWORK_DELAY_MS_KEY to "Network delay (ms)",
                    DebugConfig.NETWORK_VARIANCE_PERCENT_KEY to "Network delay variance (%)",
                    DebugConfig.NETWORK_FAILURE_PERCENT_KEY to "Network failure rate (%)"
                ).forEach { (preferenceKey, preferenceTitle) ->
                    addPreference(EditTextPreference(context).apply {
                        key = preferenceKey
                        title = preferenceTitle
                        summaryProvider = EditTextPreference.SimpleSummaryProvider.getInstance()
                        setOnBindEditTextListener { it.inputType = InputType.TYPE_CLASS_NUMBER }
                    })
                }
            }
        }
    }
}

/*
 * Lets location-settings code launch a resolution request and register a callback for the settings
 * check.
 */
package com.cynotor.home.skills.settingpage.domain

import androidx.activity.result.IntentSenderRequest
import com.cynotor.android.location.OnLocationSettingsChecked

interface GpsResolutionReceiver {
    fun launchResolution(intent: IntentSenderRequest)
    fun onLocationSettingsChecked(onLocationChecked: OnLocationSettingsChecked)
}

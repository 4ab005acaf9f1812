/*
 * Declares the navigation requests an installation screen can make, each given the activity to
 * start from and a parameter object. retryPendingNavigation asks the implementation to repeat a
 * request it has kept, using the same activity and parameters.
 */
package com.cynotor.installation.ui.register

import android.app.Activity
import com.cynotor.installation.data.model.BridgeReplacementParams
import com.cynotor.installation.data.model.ContinueBridgeReplacementParams
import com.cynotor.installation.data.model.SACCInstallationParams
import com.cynotor.installation.data.model.SACCWifiSettingsParams

interface NavigationRequestHandler {
    fun navigateToContinueBridgeReplacement(
        originActivity: Activity,
        params: ContinueBridgeReplacementParams
    )

    fun retryPendingNavigation()
    fun navigateToSaccInstallation(originActivity: Activity, params: SACCInstallationParams)
    fun navigateToBridgeReplacement(originActivity: Activity, params: BridgeReplacementParams)
    fun navigateToSaccWifiSettings(originActivity: Activity, params: SACCWifiSettingsParams)
}

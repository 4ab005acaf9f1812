/*
 * Decides whether Wi-Fi device setup can go ahead by opening an auxiliary activity and walking a
 * fixed chain: location permission first, then the device location settings, then an optional
 * system dialog to turn location on. The new activity hosts the permission interactor and an
 * activity-result launcher. Both are bundled with the caller's callback into a ResolverContext
 * that each step passes along. Every path ends in one of three statuses; the permission and
 * settings-check branches finish the auxiliary activity before reporting.
 */
package com.cynotor.android.location

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.cynotor.android.app.TadoApplication
import com.cynotor.android.utils.AuxiliaryActivityFactory
import com.cynotor.home.skills.settingpage.domain.GpsResolutionReceiver
import com.cynotor.installation.domain.WifiDeviceSetupPermissionInteractor

internal class WifiDeviceSetupRequirementsResolver(
    private val auxiliaryActivityFactory: AuxiliaryActivityFactory,
) {

    fun resolve(
        callback: (WiFiDeviceSetupRequirementsStatus) -> Unit
    ) {
        auxiliaryActivityFactory.startAuxiliaryActivity { activity ->
            onAuxiliaryActivityCreated(callback, activity)
        }
    }

    private fun onAuxiliaryActivityCreated(
        callback: (WiFiDeviceSetupRequirementsStatus) -> Unit,
        activity: AppCompatActivity
    ) {
        // The launcher is registered once per resolve call, on the freshly created activity. Its
        // result goes to onEnableLocationResult with the same callback, not through notifyStatus.
        checkPermissions(
            ResolverContext(
                activity,
                WifiDeviceSetupPermissionInteractor(activity),
                activity.registerForActivityResult(
                    ActivityResultContracts.StartIntentSenderForResult()
                ) { result -> onEnableLocationResult(callback, result) },
                callback
            ),
        )
    }

    /**
     * Per-call state shared by every step, so the activity, interactor, launcher and callback of
     * one resolve call travel together.
     */
    private data class ResolverContext(
        val auxiliaryActivity: AppCompatActivity,
        val wifiDeviceSetupPermissionInteractor: WifiDeviceSetupPermissionInteractor,
        val enableLocationActivityLauncher: ActivityResultLauncher<IntentSenderRequest>,
        val callback: (WiFiDeviceSetupRequirementsStatus) -> Unit
    )

    /**
     * Only a granted permission leads on to the settings check; otherwise MissingPermissions is
     * reported and the chain stops.
     */
    private fun checkPermissions(resolverContext: ResolverContext) {
        with(resolverContext.wifiDeviceSetupPermissionInteractor) {
            ensureLocationPermission(object : OnLocationSettingsChecked {
                override fun onSettingsEnabled() {
                    resolveLocationAvailability(resolverContext)
                }

                override fun onSettingsDisabled() {
                    notifyStatus(
                        resolverContext,
                        WiFiDeviceSetupRequirementsStatus.MissingPermissions
                    )
                }
            })
        }
    }

    private fun resolveLocationAvailability(
        resolverContext: ResolverContext,
    ) {
        // Two objects are passed here. The receiver lets the location manager launch a system
        // resolution through this call's launcher. The observer maps enabled or disabled settings
        // to Fulfilled or LocationNotAvailable.
        TadoApplication.locationManager.checkLocationSettings(
            resolverContext.auxiliaryActivity,
            object : GpsResolutionReceiver {
                private var gpsResolutionSuccessObserver: OnLocationSettingsChecked? = null

                override fun onLocationSettingsChecked(
                    gpsResolutionSuccessObserver: OnLocationSettingsChecked
                ) {
                    this.gpsResolutionSuccessObserver = gpsResolutionSuccessObserver
                }

                // When settings need user action, the answer arrives in onEnableLocationResult
                // rather than in the observer below.
                override fun launchResolution(intent: IntentSenderRequest) {
                    resolverContext.enableLocationActivityLauncher.launch(intent)
                }

            }, object : OnLocationSettingsChecked {
                override fun onSettingsEnabled() {
                    notifyStatus(
                        resolverContext,
                        WiFiDeviceSetupRequirementsStatus.Fulfilled
                    )
                }

                override fun onSettingsDisabled() {
                    notifyStatus(
                        resolverContext,
                        WiFiDeviceSetupRequirementsStatus.LocationNotAvailable
                    )
                }
            })
    }

    private fun onEnableLocationResult(
        callback: (WiFiDeviceSetupRequirementsStatus) -> Unit,
        result: ActivityResult,
    ) {
        // Only RESULT_OK counts as fulfilled; any other code, such as the user dismissing the
        // dialog, yields LocationNotAvailable.
        if (result.resultCode == Activity.RESULT_OK) {
            callback(WiFiDeviceSetupRequirementsStatus.Fulfilled)
        } else {
            callback(WiFiDeviceSetupRequirementsStatus.LocationNotAvailable)
        }
    }

    private fun notifyStatus(
        resolverContext: ResolverContext,
        status: WiFiDeviceSetupRequirementsStatus,
    ) {
        // The activity is asked to finish before the caller hears the status, so the caller reacts
        // after the auxiliary screen has been told to close.
        resolverContext.auxiliaryActivity.finish()
        resolverContext.callback(status)
    }

    /**
     * Fulfilled means permission and location are both available. LocationNotAvailable covers
     * settings being off or the dialog not accepted. MissingPermissions means the permission step
     * failed.
     */
    sealed class WiFiDeviceSetupRequirementsStatus {
        object Fulfilled : WiFiDeviceSetupRequirementsStatus()
        object LocationNotAvailable : WiFiDeviceSetupRequirementsStatus()
        object MissingPermissions : WiFiDeviceSetupRequirementsStatus()
    }
}

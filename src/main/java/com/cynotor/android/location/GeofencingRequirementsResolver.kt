/*
 * Walks the user through turning on GPS and then granting location permissions, and reports the
 * outcome through a Boolean callback. requestLocationAccess opens an auxiliary activity.
 * initPermissionFlow then wraps the callback so that, after the result, the activity is finished
 * and the shared permissionsInteractor is cleared. Control passes from resolveLocationAvailability
 * to requestPermissions to handlePermissionResult. From there it can loop back through a dialog,
 * or through a return from the settings screen, before the callback runs.
 */
package com.cynotor.android.location

import android.app.Activity
import android.content.Context
import android.location.LocationManager

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.cynotor.android.app.TadoApplication
import com.cynotor.android.dialogs.AlertChoiceDialogListener
import com.cynotor.android.dialogs.AlertDialogs
import com.cynotor.android.utils.AuxiliaryActivityFactory
import com.cynotor.home.skills.settingpage.domain.GpsResolutionReceiver
import com.cynotor.permissions.domain.ActivityOrFragmentReference
import com.cynotor.permissions.domain.PermissionRequestResult
import com.cynotor.permissions.domain.usecase.BackgroundLocationPermissionRequestUseCase

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

/**
 * Resolves the full prerequisite chain for geofencing:
 * 1. GPS/Location services enabled
 * 2. Location permissions granted
 *
 * Handles denials, rational dialogs and permanent denial -> settings redirect.
 */
internal class GeofencingRequirementsResolver(
    private val applicationContext: Context,
    private val auxiliaryActivityFactory: AuxiliaryActivityFactory
) : KoinComponent {

    /**
     * Created for each flow in initPermissionFlow and set back to null by the wrapped callback.
     * While it is null, requestPermissions and the dialog's retry do nothing.
     */
    private var permissionsInteractor: BackgroundLocationPermissionRequestUseCase? = null

    /**
     * Returns at once. The callback runs later, after the auxiliary activity has started and the
     * checks below have finished.
     */
    fun requestLocationAccess(callback: (Boolean) -> Unit) {
        auxiliaryActivityFactory.startAuxiliaryActivity { activity ->
            initPermissionFlow(callback, activity)
        }
    }

    private fun initPermissionFlow(
        callback: (Boolean) -> Unit,
        activity: AppCompatActivity
    ) {
        // The paths that end the flow go through this wrapper, so the caller's callback runs
        // before the auxiliary activity is finished and the interactor is dropped.
        val wrappedCallback: (Boolean) -> Unit = { hasPermission ->
            callback(hasPermission)
            activity.finish()
            permissionsInteractor = null
        }

        // Resolved from Koin with this activity as parameters, so the interactor is bound to the
        // auxiliary activity. It must exist before requestPermissions is reached.
        permissionsInteractor = get<BackgroundLocationPermissionRequestUseCase> {
            parametersOf(activity, ActivityOrFragmentReference.ActivityReference(activity))
        }

        resolveLocationAvailability(activity, wrappedCallback)
    }

    private fun resolveLocationAvailability(
        activity: AppCompatActivity,
        callback: (Boolean) -> Unit
    ) {
        val locationManager =
            applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked. When it is already on, the flow goes straight to the
        // permission request.
        val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

        if (!isGpsEnabled) {
            // Handles the result of the system resolution screen. RESULT_OK moves on to
            // permissions; any other code, such as the user backing out, ends the flow with false.
            val enableLocationActivityLauncher = activity.registerForActivityResult(
                ActivityResultContracts.StartIntentSenderForResult()
            ) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    requestPermissions(activity, callback)
                } else {
                    callback(false)
                }
            }

            // The shared location manager checks the settings. It either hands back a resolution
            // request through launchResolution or answers through the OnLocationSettingsChecked
            // object below.
            val application = TadoApplication.locationManager
            application.checkLocationSettings(activity, object : GpsResolutionReceiver {
                override fun onLocationSettingsChecked(gpsResolutionSuccessObserver: OnLocationSettingsChecked) {
                    this.gpsResolutionSuccessObserver = gpsResolutionSuccessObserver
                }

                private var gpsResolutionSuccessObserver: OnLocationSettingsChecked? = null

                // Shows the system prompt for enabling location; its outcome arrives in
                // enableLocationActivityLauncher above.
                override fun launchResolution(intent: IntentSenderRequest) {
                    enableLocationActivityLauncher.launch(intent)
                }
            }, object : OnLocationSettingsChecked {
                override fun onSettingsEnabled() {
                    requestPermissions(activity, callback)
                }

                override fun onSettingsDisabled() {
                    callback(false)
                }
            })
            // Returning here stops the permission request from running before the settings check
            // has answered.
            return
        }

        requestPermissions(activity, callback)
    }

    private fun requestPermissions(
        activity: AppCompatActivity,
        callback: (Boolean) -> Unit
    ) {
        // The result arrives later and is passed to handlePermissionResult, which can call back
        // into this method.
        permissionsInteractor?.requestPermission(
            ActivityOrFragmentReference.ActivityReference(activity)
        ) { result ->
            handlePermissionResult(result, activity, callback)
        }
    }

    private fun handlePermissionResult(
        requestResult: PermissionRequestResult,
        activity: AppCompatActivity,
        callback: (Boolean) -> Unit
    ) {
        // Granted and Denied end the flow. Rational and PermanentlyDenied show a dialog first, and
        // the user's choice there decides whether to ask again or give up.
        when (requestResult) {
            is PermissionRequestResult.Granted -> {
                callback(true)
            }

            is PermissionRequestResult.Rational -> {
                // In the rationale case the system can still prompt, so the dialog's positive
                // button repeats the permission request instead of opening settings.
                showLocationPermissionRequiredDialog(
                    includeReason = true,
                    goToSettings = false,
                    activity = activity,
                    callback = callback
                )
            }

            is PermissionRequestResult.PermanentlyDenied -> {
                // After a permanent denial the system no longer prompts, so the dialog sends the
                // user to the app's settings page instead.
                showLocationPermissionRequiredDialog(
                    includeReason = false,
                    goToSettings = true,
                    activity = activity,
                    callback = callback
                )
            }

            is PermissionRequestResult.Denied -> {
                callback(false)
            }
        }
    }

    private fun showLocationPermissionRequiredDialog(
        includeReason: Boolean,
        goToSettings: Boolean,
        activity: AppCompatActivity,
        callback: (Boolean) -> Unit
    ) {
        if (goToSettings) {
            // Re-checks the permissions once the user comes back from the app settings.
            activity.lifecycle.addObserver(object : LifecycleEventObserver {
                // Skips the first ON_RESUME this observer sees, because that one is not a return
                // from settings: a lifecycle that is already resumed replays ON_RESUME to a newly
                // added observer.
                private var initialState = true

                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_RESUME) {
                        if (initialState) {
                            initialState = false
                            return
                        }

                        // Asks again once the user comes back. If the permission is still missing,
                        // handlePermissionResult can show the dialog again with a fresh observer.
                        requestPermissions(activity, callback)
                        // Removed after one re-check so that later resumes do not start duplicate
                        // requests.
                        activity.lifecycle.removeObserver(this)
                    }
                }
            })
        }

        // The message depends on includeReason and on whether only coarse location is held; see
        // buildPermissionMismatchDialogModel.
        val dialogModel = LocationPermissionController.buildPermissionMismatchDialogModel(
            context = activity,
            includeReason = includeReason
        )

        val alertDialog = AlertDialogs.createChoiceDialog(
            dialogModel.title,
            dialogModel.message,
            dialogModel.positiveButtonText,
            dialogModel.negativeButtonText,
            activity,
            object : AlertChoiceDialogListener {
                override fun onPositiveButtonClicked() {
                    if (goToSettings) {
                        // Opening settings does not call the callback. The flow continues only
                        // when the lifecycle observer above sees the activity resume.
                        LocationPermissionController.openAppSettings(activity)
                    } else {
                        permissionsInteractor?.requestPermission(
                            ActivityOrFragmentReference.ActivityReference(activity)
                        ) { result -> handlePermissionResult(result, activity, callback) }
                    }
                }

                override fun onNegativeButtonClicked() {
                    // Declining ends the flow with false in both the rationale and the settings
                    // case.
                    callback(false)
                }
            }
        )
        // Not cancelable, so a back press or an outside tap cannot dismiss the dialog without a
        // choice. Such a dismissal would leave the callback uncalled.
        alertDialog.setCancelable(false)
        alertDialog.show()
    }
}

/*
 * Checks that the activity holds foreground location permission and reports the outcome through an
 * OnLocationSettingsChecked callback. ensureLocationPermission tests the current grant and
 * requests it if missing. handlePermissionResult then routes each result to success, to a repeated
 * request, or to handleRationaleCase, which shows an uncancellable choice dialog. After a
 * permanent denial the dialog sends the user to app settings, and a lifecycle observer reruns the
 * whole check when the activity resumes. The shared permissionsDialog field stops either entry
 * point from starting anything while a dialog is on screen.
 */
package com.cynotor.installation.domain

import android.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.cynotor.android.dialogs.AlertChoiceDialogListener
import com.cynotor.android.dialogs.AlertDialogs
import com.cynotor.android.location.LocationPermissionController
import com.cynotor.android.location.OnLocationSettingsChecked
import com.cynotor.installation.data.model.LocationDialogPermissionModel
import com.cynotor.permissions.domain.ActivityOrFragmentReference
import com.cynotor.permissions.domain.PermissionRequestResult
import com.cynotor.permissions.domain.PermissionsInteractor
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

class WifiDeviceSetupPermissionInteractor(
    val activity: AppCompatActivity
) : KoinComponent {

    /**
     * Holds the last dialog shown and is never cleared, so the guards below test isShowing and not
     * only null.
     */
    private var permissionsDialog: AlertDialog? = null

    /**
     * Resolved from Koin on the first access of value, with this activity passed as the injection
     * parameter. Later accesses reuse that instance.
     */
    private val permissionsInteractor: Lazy<PermissionsInteractor> = KoinJavaComponent.inject(
        PermissionsInteractor::class.java,
        null
    ) {
        parametersOf(ActivityOrFragmentReference.ActivityReference(activity = activity))
    }

    fun ensureLocationPermission(onCheckedCallback: OnLocationSettingsChecked) {
        // While a dialog is showing, the call returns without invoking either callback method. The
        // dialog's buttons lead to the outcome instead.
        if (permissionsDialog != null && permissionsDialog?.isShowing == true) {
            return
        }
        val isGranted: Boolean = permissionsInteractor.value.isForegroundLocationPermissionGranted()
        return if (!isGranted) {
            // The result arrives later in the lambda, so the callback is invoked from
            // handlePermissionResult rather than from this call.
            permissionsInteractor.value.requestForegroundLocationPermission(
                ActivityOrFragmentReference.ActivityReference(
                    activity = activity
                )
            ) {
                handlePermissionResult(
                    requestResult = it,
                    onCheckedCallback = onCheckedCallback
                )
            }
        } else {
            onCheckedCallback.onSettingsEnabled()
        }
    }

    private fun handlePermissionResult(
        requestResult: PermissionRequestResult,
        onCheckedCallback: OnLocationSettingsChecked
    ) {
        // Granted ends the flow. Rational and PermanentlyDenied both show the dialog and differ
        // only in whether its positive button retries the system prompt or opens app settings.
        when (requestResult) {
            is PermissionRequestResult.Granted -> {
                onCheckedCallback.onSettingsEnabled()
            }

            is PermissionRequestResult.Rational -> {
                handleRationaleCase(
                    showSettings = false,
                    onCheckedCallback = onCheckedCallback
                )
            }

            is PermissionRequestResult.PermanentlyDenied -> {
                handleRationaleCase(
                    showSettings = true,
                    onCheckedCallback = onCheckedCallback
                )
            }

            is PermissionRequestResult.Denied -> {
                // Ask for permission again
                permissionsInteractor.value.requestForegroundLocationPermission(
                    ActivityOrFragmentReference.ActivityReference(activity = activity)
                ) {
                    // Each Denied result triggers another request, so this repeats until the
                    // result is something other than Denied.
                    handlePermissionResult(
                        requestResult = it,
                        onCheckedCallback = onCheckedCallback
                    )
                }
            }
        }
    }

    private fun handleRationaleCase(
        showSettings: Boolean,
        onCheckedCallback: OnLocationSettingsChecked
    ) {
        // Prevents stacking a second dialog, and a second settings observer, while one is already
        // showing.
        if (permissionsDialog != null && permissionsDialog?.isShowing == true) {
            return
        }
        if (showSettings) {
            // Re-check the permission once the user returns from the settings screen
            activity.lifecycle.addObserver(
                object : LifecycleEventObserver {
                    // addObserver replays lifecycle events up to the current state, so an already
                    // resumed activity delivers one ON_RESUME at once. This flag skips that event
                    // so that only the resume after returning from settings counts.
                    private var initialState = true

                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_RESUME) {
                            if (initialState) {
                                initialState = false
                                return
                            }

                            // Runs the full check again. A permission granted in settings ends in
                            // onSettingsEnabled, and a missing one starts a new request.
                            ensureLocationPermission(onCheckedCallback = onCheckedCallback)

                            // Removed after the first real resume so that later resumes do not
                            // repeat the check.
                            activity
                                .lifecycle
                                .removeObserver(
                                    this
                                )
                        }
                    }
                }
            )
        }
        // Title, message and button texts come from the location dialog model built for this
        // activity.
        val dialogModel: LocationDialogPermissionModel =
            LocationPermissionController.buildLocationDialogModel(activity = activity)
        permissionsDialog = AlertDialogs.createChoiceDialog(
            dialogModel.title,
            dialogModel.message,
            dialogModel.positiveButtonText,
            dialogModel.negativeButtonText,
            activity,
            object : AlertChoiceDialogListener {
                override fun onPositiveButtonClicked() {
                    if (showSettings) {
                        // The outcome of this branch arrives through the lifecycle observer
                        // registered above, not through this listener.
                        LocationPermissionController.openAppSettings(activity = activity)
                    } else {
                        // Rationale case: retries the system prompt and routes its result back
                        // through handlePermissionResult.
                        permissionsInteractor.value.requestForegroundLocationPermission(
                            ActivityOrFragmentReference.ActivityReference(activity = activity)
                        ) {
                            handlePermissionResult(
                                requestResult = it,
                                onCheckedCallback = onCheckedCallback
                            )
                        }
                    }
                }

                override fun onNegativeButtonClicked() {
                    // In both cases the negative button reports the permission as refused.
                    onCheckedCallback.onSettingsDisabled()
                }
            }
        )
        // Not cancelable, so a back press or an outside touch cannot dismiss it without one of the
        // two button callbacks running.
        permissionsDialog?.setCancelable(false)
        permissionsDialog?.show()
    }
}

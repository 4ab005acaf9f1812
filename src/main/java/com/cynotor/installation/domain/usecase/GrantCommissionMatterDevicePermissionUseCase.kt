/*
 * Runs a Matter commissioning permission request inside an auxiliary activity and reports the
 * outcome through the caller's granted or denied callback. grantCommissionPermission starts the
 * activity, and startPermissionFlow chooses the path by API level. On 31 and above it registers a
 * multiple-permission launcher and asks for the Bluetooth set; below that it delegates to a
 * foreground location request use case. Both paths end in notifyGranted or notifyDenied with
 * callbacks that first finish the activity. The launcher and location use case are lateinit fields
 * reassigned on each flow, so they exist only after startPermissionFlow has run.
 */
package com.cynotor.installation.domain.usecase

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.cynotor.android.utils.AuxiliaryActivityFactory
import com.cynotor.permissions.domain.ActivityOrFragmentReference
import com.cynotor.permissions.domain.PermissionRequestResult
import com.cynotor.permissions.domain.usecase.ForegroundLocationPermissionRequestUseCase
import com.cynotor.permissions.domain.usecase.ForegroundLocationPermissionRequestUseCaseImpl

/**
 * Use case requesting permissions for commissioning Matter device.
 * For Android v12 (S, 31) and above it is bluetooth permissions.
 * For Android v11 and below it is location permissions.
 */
class GrantCommissionMatterDevicePermissionUseCase(
    private val auxiliaryActivityFactory: AuxiliaryActivityFactory,
) {
    private lateinit var requestBluetoothPermissionsLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var foregroundLocationPermissionRequestUseCase: ForegroundLocationPermissionRequestUseCase

    private val bluetoothPermissions = arrayOf(
        Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_CONNECT,
        Manifest.permission.ACCESS_FINE_LOCATION,
    )

    /**
     * Request permissions for matter commissioning.
     * @param granted callback when permissions have been granted or already granted
     * @param denied callback when permissions have been denied, provides not granted permission
     */
    fun grantCommissionPermission(
        granted: () -> Unit,
        denied: (notGrantedPermission: String) -> Unit,
    ) {
        auxiliaryActivityFactory.startAuxiliaryActivity { activity ->
            startPermissionFlow(granted, denied, activity)
        }
    }

    private fun startPermissionFlow(
        granted: () -> Unit,
        denied: (String) -> Unit,
        activity: AppCompatActivity,
    ) {
        // Wrapping the caller callbacks here closes the auxiliary activity on every outcome,
        // including when permissions were already granted.
        val finishGranted: () -> Unit = {
            activity.finish()
            granted()
        }

        val finishDenied: (String) -> Unit = { permission ->
            activity.finish()
            denied(permission)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The launcher is registered on the auxiliary activity before any launch, so its
            // result arrives in handleBluetoothResult with the finishing callbacks.
            requestBluetoothPermissionsLauncher = activity.registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { result ->
                handleBluetoothResult(finishGranted, finishDenied, result)
            }
            requestBluetoothPermissions(activity, finishGranted)
        } else {
            foregroundLocationPermissionRequestUseCase =
                ForegroundLocationPermissionRequestUseCaseImpl(activity)
            // Already granted skips the system dialog and finishes straight away.
            if (foregroundLocationPermissionRequestUseCase.isPermissionGranted()) {
                notifyGranted(finishGranted)
            } else {
                foregroundLocationPermissionRequestUseCase.requestPermission(
                    ActivityOrFragmentReference.ActivityReference(activity),
                ) { permissionRequestResult ->
                    handleForegroundResult(finishGranted, finishDenied, permissionRequestResult)
                }
            }
        }
    }

    /**
     * Check if application has required bluetooth permissions granted.
     * @param activity context for checking permissions
     */
    fun hasBluetoothPermissions(activity: Activity): Boolean {
        // True only when all three permissions, including fine location, are granted; one missing
        // permission makes it false.
        return bluetoothPermissions.all { permission ->
            ContextCompat.checkSelfPermission(
                activity,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Request bluetooth permissions, calls [callback] when they have been granted or not
     * @param activity context for requesting permissions
     * @param callback called when permission has been granted.
     */
    fun requestBluetoothPermissions(
        activity: Activity,
        callback: () -> Unit,
    ) {
        if (!hasBluetoothPermissions(activity)) {
            // Requires the launcher to have been assigned by startPermissionFlow; otherwise
            // reading the lateinit field throws.
            requestBluetoothPermissionsLauncher.launch(bluetoothPermissions)
        } else {
            notifyGranted(callback)
        }
    }

    private fun handleBluetoothResult(
        granted: () -> Unit,
        denied: (String) -> Unit,
        result: Map<String, Boolean>,
    ) {
        // Denial reports the first permission in array order whose result is false; for example
        // SCAN true, CONNECT false and FINE_LOCATION false reports BLUETOOTH_CONNECT.
        if (bluetoothPermissions.all { permission -> result[permission] == true }) {
            notifyGranted(granted)
        } else {
            val permission =
                bluetoothPermissions.first { permission -> result[permission] == false }
            notifyDenied(permission, denied)
        }
    }

    private fun handleForegroundResult(
        granted: () -> Unit,
        denied: (String) -> Unit,
        result: PermissionRequestResult,
    ) {
        // Rational, PermanentlyDenied and Denied all go to the denied callback with the first
        // permission of their list, or an empty string when that list is empty.
        when (result) {
            is PermissionRequestResult.Granted -> {
                notifyGranted(granted)
            }

            is PermissionRequestResult.Rational -> {
                notifyDenied(result.permissions.firstOrNull().orEmpty(), denied)
            }

            is PermissionRequestResult.PermanentlyDenied -> {
                notifyDenied(result.permanentlyDeniedPermissions.firstOrNull().orEmpty(), denied)
            }

            is PermissionRequestResult.Denied -> {
                notifyDenied(result.deniedPermissions.firstOrNull().orEmpty(), denied)
            }
        }
    }

    private fun notifyDenied(
        permission: String,
        callback: (String) -> Unit,
    ) {
        callback(permission)
    }

    /**
     * All outcomes pass through these two helpers, which only invoke the given callback.
     */
    private fun notifyGranted(callback: () -> Unit) {
        callback()
    }
}

/*
 * Static helpers for location access. They check that fine, coarse and background location are all
 * granted, build the text for two permission dialogs, start or stop geofencing from the user
 * setting and the permissions, and open the app's system settings page. The resolver uses the
 * mismatch dialog model and openAppSettings. None of the helpers keeps state of its own.
 */
package com.cynotor.android.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

import com.cynotor.R
import com.cynotor.android.app.TadoApplication
import com.cynotor.android.utils.UserConfig
import com.cynotor.installation.data.model.LocationDialogPermissionModel

import androidx.core.content.ContextCompat

object LocationPermissionController {

    /**
     * True only when all three are granted. A user who allowed location only while the app is in
     * use gets false, because background location is missing.
     */
    fun hasLocationPermissions(context: Context): Boolean =
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

    fun buildPermissionMismatchDialogModel(
        context: Context,
        includeReason: Boolean
    ): LocationDialogPermissionModel {
        // True when approximate but not precise location is granted. For example, coarse granted
        // and fine denied gives true, while fine granted gives false whatever coarse is.
        val shouldPresentPartialPermissionMessage =
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
        // The partial message is chosen only from Android 12 (API S) on, where the system dialog
        // lets the user pick approximate location.
        val isAndroidS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

        // The first matching branch wins. Example: includeReason true on API 31 with coarse only
        // gives the partial message with rationale. includeReason true on API 30 gives the plain
        // rationale message. includeReason false on API 31 with coarse only gives the partial
        // message without rationale.
        val messageId = when {
            includeReason && isAndroidS && shouldPresentPartialPermissionMessage ->
                R.string.signin_locationPermission_permissionSettingMismatch_onlyPartialAuthorizationMessageWithRationale

            includeReason -> R.string.signin_locationPermission_permissionSettingMismatch_messageWithRationale

            isAndroidS && shouldPresentPartialPermissionMessage ->
                R.string.signin_locationPermission_permissionSettingMismatch_onlyPartialAuthorizationMessage

            else -> R.string.signin_locationPermission_permissionSettingMismatch_message
        }

        return LocationDialogPermissionModel(
            title = context.getString(R.string.signin_locationPermission_permissionSettingMismatch_title),
            message = context.getString(messageId),
            positiveButtonText = context.getString(R.string.signin_locationPermission_permissionSettingMismatch_allowAccessButton),
            negativeButtonText = context.getString(R.string.signin_locationPermission_permissionSettingMismatch_deactivateButton)
        )
    }

    fun buildLocationDialogModel(activity: Activity): LocationDialogPermissionModel {
        // The app's label resource supplies the name inserted into the title and description
        // strings.
        val applicationName = activity.getString(activity.applicationInfo.labelRes)

        return LocationDialogPermissionModel(
            title = activity.getString(
                R.string.notifications_grantLocationPermission_title,
                applicationName
            ),
            message = activity.getString(
                R.string.notifications_grantLocationPermission_description,
                applicationName
            ),
            positiveButtonText = activity.getString(R.string.installation_sacc_connectWifi_wifiSetup_locationPermission_allowButton),
            negativeButtonText = activity.getString(R.string.installation_sacc_connectWifi_wifiSetup_locationPermission_cancelButton)
        )
    }

    fun startLocationAcquisition() {
        // Geofencing and a last-known location fetch start only if the user setting is on and all
        // three permissions are held. Otherwise geofencing is stopped, so calling this after
        // either one changes keeps geofencing in line with both.
        if (UserConfig.isLocationEnabled() && hasLocationPermissions(TadoApplication.getAppContext())) {
            TadoApplication
                .locationManager
                .startGeofencing()

            TadoApplication
                .locationManager
                .acquireLocation(LocationAcquisitionMode.LAST_KNOWN_LOCATION, LocationTrigger.APP_TRIGGERED)
        } else {
            TadoApplication
                .locationManager
                .stopGeofencing()
        }
    }

    /**
     * A null activity is ignored. The package: URI points the app details screen at this app,
     * where the user can change its permissions.
     */
    fun openAppSettings(activity: Activity?) {
        activity ?: return
        val packageUri = Uri.fromParts("package", activity.packageName, null)
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = packageUri
        }
        activity.startActivity(intent)
    }
}

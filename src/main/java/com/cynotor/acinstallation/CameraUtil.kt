package com.cynotor.acinstallation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Holds camera permission helpers. Results come back to the fragment under
 * REQUEST_CODE_PERMISSIONS.
 */
object CameraUtil {
    // Request code for the permissions request
    const val REQUEST_CODE_PERMISSIONS = 10

    // The permission we ask for
    private const val CAMERA_PERMISSION = Manifest.permission.CAMERA

    // Array of all permissions
    private val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

    // Check if all permissions have been granted
    fun hasRequiredPermissions(context: Context): Boolean =
        REQUIRED_PERMISSIONS.all {
            ContextCompat.checkSelfPermission(
                context,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }

    fun handlePermissionResult(
        fragment: Fragment,
        grantResults: IntArray,
        onGranted: () -> Unit,
        onDenied: () -> Unit,
        onDeniedForever: () -> Unit
    ) {
        when {
            // Any granted entry counts as granted. An empty array, as from an interrupted request,
            // falls through to the rationale check.
            grantResults.isNotEmpty() && grantResults.contains(PackageManager.PERMISSION_GRANTED) -> {
                // Permission granted
                onGranted()
            }
            // After a denial, a false rationale means the system will not show the prompt again.
            !fragment.shouldShowRequestPermissionRationale(CAMERA_PERMISSION) -> {
                // Permission denied and didn't want to be asked again
                onDeniedForever()
            }
            else -> {
                // Permission denied
                onDenied()
            }
        }
    }

    fun requestPermissions(fragment: Fragment) {
        fragment.requestPermissions(
            REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS
        )
    }
}

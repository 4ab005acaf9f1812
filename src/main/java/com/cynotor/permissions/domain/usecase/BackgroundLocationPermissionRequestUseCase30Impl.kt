/*
 * Requests location in two stages. Coarse and fine go first under LOCATION_REQ_ID, and background
 * goes alone under BACK_LOCATION_REQ_ID, but only after the first stage is granted. The caller's
 * callback fires once: with the first stage's result if that stage was not granted, otherwise with
 * the background stage's result. The granted check still requires all three permissions.
 */
package com.cynotor.permissions.domain.usecase

import android.content.Context
import android.content.pm.PackageManager
import com.cynotor.permissions.domain.ActivityOrFragmentReference
import com.cynotor.permissions.domain.PermissionRequestResult
import com.cynotor.permissions.domain.PermissionRequester
import com.cynotor.permissions.domain.PermissionOutcome
import com.cynotor.permissions.domain.toPermissionRequestResult
import androidx.core.content.ContextCompat

internal open class BackgroundLocationPermissionRequestUseCase30Impl(
    private val context: Context
) : BackgroundLocationPermissionRequestUseCase {


    /**
     * This uses the same three-way && as the 29 variant. A user who granted only coarse and fine
     * location is therefore reported as not granted.
     */
    override fun isPermissionGranted(): Boolean {
        return "android.permission.ACCESS_COARSE_LOCATION".let { permission ->
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }
                &&
                "android.permission.ACCESS_FINE_LOCATION".let { permission ->
                    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
                }
                &&
                "android.permission.ACCESS_BACKGROUND_LOCATION".let { permission ->
                    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
                }
    }

    override fun requestPermission(
        caller: ActivityOrFragmentReference,
        callback: (PermissionRequestResult) -> Unit
    ) {
        val locationPermissions = arrayOf(
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"
        )

        // A Rationale, Denied or PermanentlyDenied outcome from the first stage ends the flow in
        // the else branch, and background location is never requested.
        PermissionRequester.requestPermissions(
            owner = caller.getReference(),
            requestCode = LOCATION_REQ_ID,
            callback = {
                if (this is PermissionOutcome.Granted) {
                    /**
                     * Background location is requested only once the
                     * LOCATION_REQ_ID request has been granted.
                     * */
                    requestBackgroundPermission(
                        caller = caller,
                        callback = callback
                    )
                } else {
                    callback(toPermissionRequestResult())
                }
            },
            permissions = locationPermissions
        )
    }

    /**
     * Second stage, reached only from the Granted branch above. It reuses the original caller and
     * callback, so its result reaches the same receiver the first stage would have used.
     */
    private fun requestBackgroundPermission(
        caller: ActivityOrFragmentReference,
        callback: (PermissionRequestResult) -> Unit
    ) {
        val locationPermissions = arrayOf(
            "android.permission.ACCESS_BACKGROUND_LOCATION"
        )

        PermissionRequester.requestPermissions(
            owner = caller.getReference(),
            requestCode = BACK_LOCATION_REQ_ID,
            callback = {
                callback(toPermissionRequestResult())
            },
            permissions = locationPermissions
        )
    }

}

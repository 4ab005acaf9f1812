/*
 * Checks and requests coarse, fine and background location together in a single system request,
 * reported under BACK_LOCATION_REQ_ID.
 */
package com.cynotor.permissions.domain.usecase

import android.content.Context
import android.content.pm.PackageManager
import com.cynotor.permissions.domain.ActivityOrFragmentReference
import com.cynotor.permissions.domain.PermissionRequestResult
import com.cynotor.permissions.domain.PermissionRequester
import com.cynotor.permissions.domain.toPermissionRequestResult
import androidx.core.content.ContextCompat

internal class BackgroundLocationPermissionRequestUseCase29Impl(
    private val context: Context
) : BackgroundLocationPermissionRequestUseCase {

    /**
     * Returns true only when all three permissions are granted. Because && short-circuits, a
     * denied coarse permission skips the other two lookups.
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
        // All three permissions go in one request, so the callback fires once with a single
        // combined outcome.
        val locationPermissions = arrayOf(
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_BACKGROUND_LOCATION"
        )

        // The lambda runs with the PermissionOutcome as its receiver. toPermissionRequestResult
        // converts that outcome before it is passed to the caller's callback.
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

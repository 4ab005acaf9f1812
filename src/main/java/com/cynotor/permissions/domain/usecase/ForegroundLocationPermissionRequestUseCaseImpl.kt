/*
 * Checks and requests coarse and fine location together in one PermissionRequester call under
 * request code 2, then converts the combined outcome for the caller's callback. The
 * background-location 23 variant delegates both operations to this use case interface.
 */
package com.cynotor.permissions.domain.usecase

import android.content.Context
import androidx.core.content.PermissionChecker
import com.cynotor.permissions.domain.ActivityOrFragmentReference
import com.cynotor.permissions.domain.PermissionRequestResult
import com.cynotor.permissions.domain.PermissionRequester
import com.cynotor.permissions.domain.toPermissionRequestResult
import androidx.core.content.ContextCompat

internal class ForegroundLocationPermissionRequestUseCaseImpl(
    private val context: Context
) : ForegroundLocationPermissionRequestUseCase {

    companion object {
        /**
         * Same value as the package-level LOCATION_REQ_ID, which this private constant shadows
         * inside the class.
         */
        private const val LOCATION_REQ_ID = 2
    }

    /**
     * Compares against PermissionChecker.PERMISSION_GRANTED, which has the same value as the
     * PackageManager constant used elsewhere. Both permissions must be granted, and the fine check
     * is skipped once coarse fails.
     */
    override fun isPermissionGranted(): Boolean {
        return "android.permission.ACCESS_COARSE_LOCATION".let { permission ->
            ContextCompat.checkSelfPermission(context, permission) == PermissionChecker.PERMISSION_GRANTED
        }
                &&
                "android.permission.ACCESS_FINE_LOCATION".let { permission ->
                    ContextCompat.checkSelfPermission(context, permission) == PermissionChecker.PERMISSION_GRANTED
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

        PermissionRequester.requestPermissions(
            owner = caller.getReference(),
            requestCode = LOCATION_REQ_ID,
            callback = {
                callback(toPermissionRequestResult())
            },
            permissions = locationPermissions
        )
    }

}

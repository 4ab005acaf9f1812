/*
 * Checks and requests the single camera permission through PermissionRequester. The request uses a
 * private code of 1, and the outcome is converted before the caller's callback is invoked.
 */
package com.cynotor.permissions.domain.usecase

import android.content.Context
import android.content.pm.PackageManager
import com.cynotor.permissions.domain.ActivityOrFragmentReference
import com.cynotor.permissions.domain.PermissionRequestResult
import com.cynotor.permissions.domain.PermissionRequester
import com.cynotor.permissions.domain.toPermissionRequestResult
import androidx.core.content.ContextCompat

internal class CameraPermissionRequestUseCaseImpl(
    private val context: Context
) : CameraPermissionRequestUseCase {

    companion object {
        /**
         * Distinct from the location codes 2 and 3 and from the notifications code -1.
         */
        private const val CAMERA_REQ_ID = 1
    }

    /**
     * Reads the live permission state from the injected context on every call, with nothing
     * cached.
     */
    override fun isPermissionGranted(): Boolean {
        return "android.permission.CAMERA".let {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun requestPermission(
        caller: ActivityOrFragmentReference,
        callback: (PermissionRequestResult) -> Unit
    ) {
        val cameraPermissions = arrayOf("android.permission.CAMERA")

        PermissionRequester.requestPermissions(
            owner = caller.getReference(),
            requestCode = CAMERA_REQ_ID,
            callback = {
                callback(toPermissionRequestResult())
            },
            permissions = cameraPermissions
        )
    }

}

package com.cynotor.permissions.domain

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs a runtime permission request through the activity result registry of [owner] (a
 * ComponentActivity or a Fragment) and hands the outcome to [callback] as its receiver.
 */
object PermissionRequester {

    private val nextKey = AtomicInteger()

    fun requestPermissions(
        owner: Any,
        requestCode: Int,
        callback: PermissionOutcome.() -> Unit,
        permissions: Array<String>
    ) {
        val activity = when (owner) {
            is ComponentActivity -> owner
            is Fragment -> owner.requireActivity()
            else -> throw IllegalArgumentException("Cannot request permissions from $owner")
        }
        val key = "permission_request_${requestCode}_${nextKey.incrementAndGet()}"
        // Registered without a lifecycle so a request can start at any time; unregistered once
        // the result arrives.
        lateinit var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            key,
            ActivityResultContracts.RequestMultiplePermissions()
        ) { grants ->
            launcher.unregister()
            outcome(activity, requestCode, permissions, grants).callback()
        }
        launcher.launch(permissions)
    }

    private fun outcome(
        activity: ComponentActivity,
        requestCode: Int,
        permissions: Array<String>,
        grants: Map<String, Boolean>
    ): PermissionOutcome {
        if (grants.isEmpty()) {
            // The request was interrupted before the user answered.
            return PermissionOutcome.Denied(requestCode, permissions.toList())
        }
        val denied = permissions.filter { grants[it] != true }
        if (denied.isEmpty()) {
            return PermissionOutcome.Granted(requestCode)
        }
        val permanentlyDenied = denied.filterNot {
            ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        }
        return if (permanentlyDenied.isNotEmpty()) {
            PermissionOutcome.PermanentlyDenied(requestCode, permanentlyDenied)
        } else {
            PermissionOutcome.Rationale(requestCode, denied)
        }
    }
}

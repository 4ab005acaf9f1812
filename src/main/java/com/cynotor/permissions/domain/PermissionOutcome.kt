package com.cynotor.permissions.domain

/**
 * Raw outcome of a [PermissionRequester] request, mapped to [PermissionRequestResult] for callers.
 */
sealed class PermissionOutcome(val requestCode: Int) {

    class Granted(requestCode: Int) : PermissionOutcome(requestCode)

    /**
     * Denied, but the system still lets the app explain and ask again.
     */
    class Rationale(requestCode: Int, val permissions: List<String>) : PermissionOutcome(requestCode)

    /**
     * The request ended without an answer from the user.
     */
    class Denied(requestCode: Int, val deniedPermissions: List<String>) : PermissionOutcome(requestCode)

    /**
     * Denied and the system will show no dialog any more; only app settings can change it.
     */
    class PermanentlyDenied(requestCode: Int, val permanentlyDeniedPermissions: List<String>) :
        PermissionOutcome(requestCode)
}

/*
 * Maps each PermissionOutcome variant one-to-one onto the matching PermissionRequestResult,
 * copying the request code and permission list. Each use case that calls PermissionRequester
 * applies it in its callback, where the outcome is the receiver.
 */
package com.cynotor.permissions.domain


internal fun PermissionOutcome.toPermissionRequestResult() = when (this) {
    is PermissionOutcome.Granted -> PermissionRequestResult.Granted(
        requestCode = requestCode
    )
    is PermissionOutcome.Rationale -> PermissionRequestResult.Rational(
        requestCode = requestCode,
        permissions = permissions
    )
    is PermissionOutcome.Denied -> PermissionRequestResult.Denied(
        requestCode = requestCode,
        deniedPermissions = deniedPermissions
    )
    is PermissionOutcome.PermanentlyDenied -> PermissionRequestResult.PermanentlyDenied(
        requestCode = requestCode,
        permanentlyDeniedPermissions = permanentlyDeniedPermissions
    )
}

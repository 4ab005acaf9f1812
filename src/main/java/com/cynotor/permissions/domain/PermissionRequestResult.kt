/*
 * Outcome handed to permission-request callbacks; callers branch on the subclass because the
 * request code is private, and every subclass except Granted carries the affected permission
 * names.
 */
package com.cynotor.permissions.domain

sealed class PermissionRequestResult(
    private val requestCode: Int
) {
    class Granted(requestCode: Int) : PermissionRequestResult(requestCode)

    class Rational(
        requestCode: Int,
        val permissions: List<String>
    ) : PermissionRequestResult(requestCode)

    class Denied(
        requestCode: Int,
        val deniedPermissions: List<String>
    ) : PermissionRequestResult(requestCode)

    class PermanentlyDenied(
        requestCode: Int,
        val permanentlyDeniedPermissions: List<String>
    ) : PermissionRequestResult(requestCode)
}

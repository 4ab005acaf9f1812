/*
 * Entry point for UI code to check and request app permissions. Each is* method answers
 * synchronously, and each request* method reports later through a callback that receives a
 * PermissionRequestResult.
 */
package com.cynotor.permissions.domain

interface PermissionsInteractor {

    fun isNotificationsPermissionGranted(): Boolean
    /**
     * The caller must wrap an AppCompatActivity, because that is the only reference subtype.
     */
    fun requestNotificationsPermission(
        caller: ActivityOrFragmentReference,
        callback: (PermissionRequestResult) -> Unit
    )

    fun isBackgroundLocationPermissionGranted(): Boolean
    fun isCameraPermissionGranted(): Boolean
    fun isForegroundLocationPermissionGranted(): Boolean

    fun requestCameraPermission(
        caller: ActivityOrFragmentReference,
        callback: (PermissionRequestResult) -> Unit
    )

    fun requestBackgroundLocationPermission(
        caller: ActivityOrFragmentReference,
        callback: (PermissionRequestResult) -> Unit
    )

    fun requestForegroundLocationPermission(
        caller: ActivityOrFragmentReference,
        callback: (PermissionRequestResult) -> Unit
    )

}

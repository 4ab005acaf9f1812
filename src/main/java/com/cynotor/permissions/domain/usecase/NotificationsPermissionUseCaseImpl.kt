/*
 * Answers the notifications check from the repository's stored flag rather than from the system,
 * and requests POST_NOTIFICATIONS through PermissionRequester. After each request it writes back
 * whether the result was Granted and then forwards the result. The stored flag therefore reflects
 * the latest request outcome until something else writes it.
 */
package com.cynotor.permissions.domain.usecase

import com.cynotor.permissions.domain.ActivityOrFragmentReference
import com.cynotor.permissions.domain.PermissionRequestResult
import com.cynotor.permissions.domain.PermissionRequester
import com.cynotor.permissions.domain.toPermissionRequestResult
import com.cynotor.permissions.domain.repository.PushNotificationsPermissionRepository

internal class NotificationsPermissionUseCaseImpl(
    private val notificationsPermissionRepository: PushNotificationsPermissionRepository
) : NotificationsPermissionUseCase {

    companion object {
        /**
         * Public, unlike the other request codes, and negative, so it differs from the positive
         * camera and location codes.
         */
        const val NOTIFICATIONS_REQ_ID = -1
    }

    override fun isPermissionGranted(): Boolean {
        return notificationsPermissionRepository.isNotificationsPermissionGranted()
    }

    override fun requestPermission(
        caller: ActivityOrFragmentReference,
        callback: (PermissionRequestResult) -> Unit
    ) {
        val permissions = arrayOf(
            "android.permission.POST_NOTIFICATIONS"
        )

        PermissionRequester.requestPermissions(
            owner = caller.getReference(),
            requestCode = NOTIFICATIONS_REQ_ID,
            callback = {
                val permissionRequestResult = toPermissionRequestResult()

                notificationsPermissionRepository.setNotificationsPermissionGranted(
                    permissionRequestResult is PermissionRequestResult.Granted
                )
                callback(permissionRequestResult)
            },
            permissions = permissions
        )
    }

}

/*
 * Implements the permissions interactor by forwarding each check and request to one injected use
 * case per permission kind: camera, notifications, foreground location and background location.
 * Checks return a Boolean straight away. Requests take the caller reference and a callback, and
 * the use case invokes that callback with a PermissionRequestResult once the outcome is known. No
 * state is kept here, so the background-location behaviour depends entirely on which
 * implementation is injected.
 */
package com.cynotor.permissions.domain

import com.cynotor.permissions.domain.usecase.BackgroundLocationPermissionRequestUseCase
import com.cynotor.permissions.domain.usecase.CameraPermissionRequestUseCase
import com.cynotor.permissions.domain.usecase.ForegroundLocationPermissionRequestUseCase
import com.cynotor.permissions.domain.usecase.NotificationsPermissionUseCase

class OnDemandPermissionsInteractorImpl(
    private val cameraUseCase: CameraPermissionRequestUseCase,
    private val notificationsPermissionUseCase: NotificationsPermissionUseCase,
    private val foregroundLocationUseCase: ForegroundLocationPermissionRequestUseCase,
    private val backgroundLocationUseCase: BackgroundLocationPermissionRequestUseCase
) : PermissionsInteractor {

    override fun isNotificationsPermissionGranted(): Boolean {
        return notificationsPermissionUseCase.isPermissionGranted()
    }

    override fun requestNotificationsPermission(
        caller: ActivityOrFragmentReference,
        callback: (PermissionRequestResult) -> Unit
    ) {
        notificationsPermissionUseCase.requestPermission(caller, callback)
    }

    /**
     * The answer depends on the injected variant: the 23 variant reports foreground location only,
     * while the 29 and 30 variants also require background location.
     */
    override fun isBackgroundLocationPermissionGranted(): Boolean {
        return backgroundLocationUseCase.isPermissionGranted()
    }

    override fun isCameraPermissionGranted(): Boolean {
        return cameraUseCase.isPermissionGranted()
    }

    override fun isForegroundLocationPermissionGranted(): Boolean {
        return foregroundLocationUseCase.isPermissionGranted()
    }

    override fun requestCameraPermission(
        caller: ActivityOrFragmentReference,
        callback: (PermissionRequestResult) -> Unit
    ) {
        cameraUseCase.requestPermission(caller, callback)
    }

    override fun requestBackgroundLocationPermission(
        caller: ActivityOrFragmentReference,
        callback: (PermissionRequestResult) -> Unit
    ) {
        backgroundLocationUseCase.requestPermission(caller, callback)
    }

    override fun requestForegroundLocationPermission(
        caller: ActivityOrFragmentReference,
        callback: (PermissionRequestResult) -> Unit
    ) {
        foregroundLocationUseCase.requestPermission(caller, callback)
    }

}

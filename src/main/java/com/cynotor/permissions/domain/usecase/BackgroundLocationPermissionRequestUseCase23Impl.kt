/*
 * Treats background location as the same thing as foreground location. Both the granted check and
 * the request, including its caller and callback, are delegated unchanged to the injected
 * foreground use case.
 */
package com.cynotor.permissions.domain.usecase

import com.cynotor.permissions.domain.ActivityOrFragmentReference
import com.cynotor.permissions.domain.PermissionRequestResult

internal class BackgroundLocationPermissionRequestUseCase23Impl(
    private val foregroundUseCase: ForegroundLocationPermissionRequestUseCase
) : BackgroundLocationPermissionRequestUseCase {

    override fun isPermissionGranted(): Boolean = foregroundUseCase.isPermissionGranted()

    override fun requestPermission(
        caller: ActivityOrFragmentReference,
        callback: (PermissionRequestResult) -> Unit
    ) {
        return foregroundUseCase.requestPermission(caller, callback)
    }

}

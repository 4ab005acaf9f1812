/*
 * Shared contract for each permission: a synchronous granted check, plus a request that reports
 * its PermissionRequestResult through the callback.
 */
package com.cynotor.permissions.domain.usecase

import com.cynotor.permissions.domain.ActivityOrFragmentReference
import com.cynotor.permissions.domain.PermissionRequestResult

interface PermissionRequestUseCase {

    fun isPermissionGranted(): Boolean

    fun requestPermission(
        caller: ActivityOrFragmentReference,
        callback: (PermissionRequestResult) -> Unit
    )

}

/*
 * Wraps two Administrator Commissioning cluster calls on endpoint 0 as suspend functions. Each
 * builds a cluster object for the device pointer and turns the CHIP callback into a coroutine
 * resume. Success resumes the caller with a value, and onError rethrows the exception at the
 * caller's suspension point. The two calls share no state and can be made in any order.
 */
package com.cynotor.matter.domain.chip

import chip.devicecontroller.ChipClusters
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Administrator Commissioning cluster calls on a connected device's root endpoint.
 */
class ClustersHelper {

    /**
     * WindowStatus is 0 (WindowNotOpen) unless an enhanced or basic commissioning window is open.
     */
    suspend fun isCommissioningWindowOpen(devicePointer: Long): Boolean = suspendCoroutine { continuation ->
        ChipClusters.AdministratorCommissioningCluster(devicePointer, ROOT_ENDPOINT)
            .readWindowStatusAttribute(object : ChipClusters.IntegerAttributeCallback {
                override fun onSuccess(value: Int) {
                    // Any status other than 0 counts as open, so both window kinds give true.
                    continuation.resume(value != WINDOW_NOT_OPEN)
                }

                override fun onError(error: Exception) {
                    continuation.resumeWithException(error)
                }
            })
    }

    suspend fun closeCommissioningWindow(devicePointer: Long) {
        // Suspends until the device answers the timed invoke; a refusal or timeout arrives through
        // onError and is thrown here.
        suspendCoroutine { continuation ->
            ChipClusters.AdministratorCommissioningCluster(devicePointer, ROOT_ENDPOINT)
                .revokeCommissioning(object : ChipClusters.DefaultClusterCallback {
                    override fun onSuccess() {
                        continuation.resume(Unit)
                    }

                    override fun onError(error: Exception) {
                        continuation.resumeWithException(error)
                    }
                }, TIMED_INVOKE_TIMEOUT_MS)
        }
    }

    private companion object {
        const val ROOT_ENDPOINT = 0
        const val WINDOW_NOT_OPEN = 0

        // RevokeCommissioning is a timed command.
        const val TIMED_INVOKE_TIMEOUT_MS = 10_000
    }
}

/*
 * Resolves a discovered network service into its resolved details, such as the host address,
 * through NsdManager. resolveAddress wraps the one-shot resolve listener in a callback flow that
 * either emits one result or fails. resolveServiceAddress collects the first result from that flow
 * on the IO dispatcher, under a timeout.
 */
package com.cynotor.installation.domain

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import com.cynotor.android.utils.Snitcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first

class AddressResolution(
    private val nsdManager: NsdManager
) {
    private val logger = Snitcher.get()

    /**
     * The flow is cold, so each collection starts a new resolve call. It ends after one item, or
     * closes with AddressResolutionException when resolution fails.
     */
    fun resolveAddress(serviceInfo: NsdServiceInfo): Flow<NsdServiceInfo> = callbackFlow {
        logger.log(TAG, "Starting address resolution for service: ${serviceInfo.serviceName}")

        val resolutionListener = object : NsdManager.ResolveListener {
            override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
                logger.log(TAG, "Failed to resolve service ${serviceInfo.serviceName}, error: $errorCode")
                close(AddressResolutionException("Resolution failed with error code: $errorCode"))
            }

            override fun onServiceResolved(resolvedServiceInfo: NsdServiceInfo) {
                val address = resolvedServiceInfo.host
                logger.log(TAG, "Successfully resolved address: ${address?.hostAddress}")
                trySend(resolvedServiceInfo)
                // Closing right after sending ends the flow, so a collector receives at most one
                // item.
                close()
            }
        }

        logger.log(TAG, "Starting resolution for service: ${serviceInfo.serviceName}")
        nsdManager.resolveService(serviceInfo, resolutionListener)

        awaitClose {
            logger.log(TAG, "Address resolution cleanup completed")
        }
    }

    suspend fun resolveServiceAddress(serviceInfo: NsdServiceInfo, timeout: Long): NsdServiceInfo {
        return withContext(Dispatchers.IO) {
            // The timeout is in milliseconds, and exceeding it throws
            // TimeoutCancellationException; first() stops collecting as soon as the resolved item
            // arrives.
            withTimeout(timeout) {
                resolveAddress(serviceInfo).first()
            }
        }
    }

    companion object {
        private const val TAG = "AddressResolution"
    }
}

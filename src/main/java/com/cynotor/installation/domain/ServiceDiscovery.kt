/*
 * Finds one DNS-SD service by exact instance name on the local network and returns its
 * NsdServiceInfo. discoverBorderAgent moves to the IO dispatcher, holds a Wi-Fi multicast lock,
 * and takes the first element of a callback-based flow under a timeout. discoverServices wraps an
 * NsdManager discovery listener, emits only services whose name equals the target, and stops
 * discovery when the flow is closed or cancelled. Errors raised in the try block, including the
 * timeout, reach the caller as ServiceDiscoveryException, and the finally block releases the lock
 * whenever it is still held.
 */
package com.cynotor.installation.domain

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.net.wifi.WifiManager
import com.cynotor.android.utils.Snitcher
import kotlin.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class ServiceDiscovery(
    private val wifiManager: WifiManager,
    private val nsdManager: NsdManager
) {
    private val logger = Snitcher
        .builder()

    /**
     * Discovers a service on the network that matches the specified service name.
     * This method will acquire a multicast lock for the duration of the discovery.
     * @param targetServiceName The name of the service to discover.
     * @param timeout The duration to wait for the service to be discovered.
     * @return The first discovered service that matches the target name.
     */
    suspend fun discoverBorderAgent(targetServiceName: String, timeout: Duration): NsdServiceInfo = withContext(
        Dispatchers.IO
    ) {
        logger.log(
            TAG,
            "Starting discovery for service: $targetServiceName, timeout: $timeout"
        )
        // Each call creates its own lock object, so concurrent discoveries do not share one.
        val multicastLock = wifiManager.createMulticastLock("ServiceDiscoveryLock")

        try {
            // With reference counting off, one release frees the lock however many times it was
            // acquired, so the single release in finally is enough.
            multicastLock.setReferenceCounted(false)
            multicastLock.acquire()
            logger.log(TAG, "Multicast lock acquired")

            // Use the flow-based discovery
            withTimeout(timeout = timeout) {
                // Multiple discoveries are not required. The first discovery will be enough.
                discoverServices(targetServiceName).first()
            }
        } catch (e: Exception) {
            logger.log(TAG, "Discovery failed for service: $targetServiceName, error: ${e.message}")
            // withTimeout throws TimeoutCancellationException, which is an Exception, so an
            // elapsed timeout is logged and wrapped here just like a start failure closed from the
            // listener.
            throw ServiceDiscoveryException("Failed to discover service '$targetServiceName'", e)
        } finally {
            // Checked before releasing because acquire itself may have thrown and left the lock
            // unheld.
            if (multicastLock.isHeld) {
                multicastLock.release()
                logger.log(TAG, "Multicast lock released")
            }
        }
    }

    /**
     * Cold flow: discovery starts only when collected, and each collection registers its own
     * listener. When first() receives a match it cancels the collection, which runs awaitClose and
     * stops discovery. A timeout cancels it the same way.
     */
    private fun discoverServices(targetServiceName: String): Flow<NsdServiceInfo> = callbackFlow {
        val discoveryListener = object : NsdManager.DiscoveryListener {
            override fun onDiscoveryStarted(serviceType: String) {
                logger.log(TAG, "Discovery started for type: $serviceType")
            }

            override fun onServiceFound(serviceInfo: NsdServiceInfo) {
                val foundName = serviceInfo.serviceName
                logger.log(TAG, "Service found: $foundName")

                // Exact, case-sensitive comparison. A service of the same type under another
                // instance name is ignored, and a repeated find of the target is sent again.
                if (foundName == targetServiceName) {
                    logger.log(TAG, "Target service matched: $foundName")
                    // trySend is used because listener callbacks cannot suspend. Only the first
                    // value sent is consumed by first().
                    trySend(element = serviceInfo)
                } else {
                    logger.log(TAG, "Service filtered out: $foundName (looking for: $targetServiceName)")
                }
            }

            override fun onServiceLost(serviceInfo: NsdServiceInfo) {
                logger.log(TAG, "Service lost: ${serviceInfo.serviceName}")
            }

            override fun onDiscoveryStopped(serviceType: String) {
                logger.log(TAG, "Discovery stopped for type: $serviceType")
            }

            override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
                logger.log(TAG, "Start discovery failed for type: $serviceType, error: $errorCode")
                // Closing with a cause makes first() rethrow it, so the caller gets the error code
                // without waiting for the timeout.
                close(cause = ServiceDiscoveryException("Failed to start discovery, error code: $errorCode"))
            }

            override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
                logger.log(TAG, "Stop discovery failed for type: $serviceType, error: $errorCode")
            }
        }

        // The same listener instance is kept so awaitClose can pass it to stopServiceDiscovery.
        nsdManager.discoverServices(SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, discoveryListener)
        logger.log(TAG, "Discovery started for service: $targetServiceName")

        awaitClose {
            logger.log(TAG, "Stopping service discovery")
            nsdManager.stopServiceDiscovery(discoveryListener)
        }
    }

    companion object {
        private const val TAG = "ServiceDiscovery"
        /**
         * DNS-SD service type that is browsed. Filtering by instance name happens in
         * onServiceFound.
         */
        private const val SERVICE_TYPE = "_meshcop._udp"
    }
}

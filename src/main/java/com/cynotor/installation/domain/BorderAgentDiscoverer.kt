/*
 * Runs one timed search for border agents. discover takes a multicast lock, starts NSD browsing
 * and schedules a timeout on the main thread. Each agent found, and the timeout, goes to the
 * listener along with a single stop function. That function is the only place where discovery is
 * stopped and the lock released, so the listener must call it. The flags stopped and
 * discoveryStarted are shared by the NSD callbacks, the timeout and the stop function, and they
 * are guarded by the instance's monitor.
 */
package com.cynotor.installation.domain

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import com.cynotor.android.utils.Snitcher

/**
 * Browses the local network for Thread border agents (`_meshcop._udp`) for a limited time and
 * reports each one to [listener]. Discovery ends when the listener calls the stop function it is
 * given, or at the timeout, when [NsdListener.onDiscoveryFinished] is called.
 */
class BorderAgentDiscoverer(
    private val wifiManager: WifiManager,
    private val nsdManager: NsdManager,
    private val listener: NsdListener,
) {
    /**
     * Both callbacks hand over the same stop function. The listener may call it at once or later,
     * and calling it again does nothing.
     */
    interface NsdListener {
        fun onServiceFound(serviceInfo: NsdServiceInfo, stopDiscovery: () -> Unit)
        fun onDiscoveryFinished(stopDiscovery: () -> Unit)
    }

    private val logger = Snitcher.builder()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Because the lock is not reference counted, one release frees it however many times it was
     * acquired. The isHeld check keeps release from being called on a lock that is no longer held.
     */
    private val multicastLock = wifiManager.createMulticastLock(TAG).apply { setReferenceCounted(false) }
    private var discoveryStarted = false
    private var stopped = false

    /**
     * Inside the lambda, this is the discoverer, so the lambda locks the same monitor as discover
     * and the failure callback.
     */
    private val stopDiscovery: () -> Unit = {
        synchronized(this) {
            if (!stopped) {
                stopped = true
                // This cancels the pending timeout, so onDiscoveryFinished can't fire after a
                // stop.
                handler.removeCallbacksAndMessages(null)
                // NSD discovery is stopped only when it was registered and did not fail to start.
                if (discoveryStarted) {
                    nsdManager.stopServiceDiscovery(discoveryListener)
                }
                if (multicastLock.isHeld) multicastLock.release()
                logger.log(TAG, "Discovery stopped")
            }
        }
    }

    private val discoveryListener = object : NsdManager.DiscoveryListener {
        override fun onDiscoveryStarted(serviceType: String) {
            logger.log(TAG, "Discovery started for type: $serviceType")
        }

        override fun onServiceFound(serviceInfo: NsdServiceInfo) {
            logger.log(TAG, "Border agent found: ${serviceInfo.serviceName}")
            // Results that arrive after the stop are logged but not passed on.
            if (!stopped) listener.onServiceFound(serviceInfo, stopDiscovery)
        }

        override fun onServiceLost(serviceInfo: NsdServiceInfo) {
            logger.log(TAG, "Border agent lost: ${serviceInfo.serviceName}")
        }

        override fun onDiscoveryStopped(serviceType: String) {
            logger.log(TAG, "Discovery stopped for type: $serviceType")
        }

        override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
            logger.log(TAG, "Start discovery failed for type: $serviceType, error: $errorCode")
            // The flag is cleared here so that a later stop does not ask NSD to stop a discovery
            // that never started.
            synchronized(this@BorderAgentDiscoverer) { discoveryStarted = false }
            finish()
        }

        override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
            logger.log(TAG, "Stop discovery failed for type: $serviceType, error: $errorCode")
        }
    }

    /**
     * The flag is set before discoverServices, so a failure callback that clears it is not
     * overwritten. The timeout is converted with a Long, for example 30 s becomes 30000 ms.
     */
    fun discover(discoveryTimeoutInSeconds: Int) {
        multicastLock.acquire()
        synchronized(this) { discoveryStarted = true }
        nsdManager.discoverServices(SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, discoveryListener)
        handler.postDelayed({ finish() }, discoveryTimeoutInSeconds * 1000L)
    }

    /**
     * This only notifies the listener. Browsing and the multicast lock stay active until the
     * listener calls the stop function.
     */
    private fun finish() {
        if (!stopped) listener.onDiscoveryFinished(stopDiscovery)
    }

    companion object {
        private const val TAG = "BorderAgentDiscoverer"
        private const val SERVICE_TYPE = "_meshcop._udp"
    }
}

/*
 * Turns CHIP controller callbacks into suspend calls. establishPaseConnection opens a PASE session
 * with a device at an IP address, and commissionDevice then commissions it into the fabric. Both
 * install a completion listener on the shared, Koin-injected controller before starting the
 * operation. For commissioned nodes, awaitGetConnectedDevicePointer and getOperationalNodeId
 * return the device pointer, awaitOpenPairingWindowWithPIN opens a new pairing window, and
 * unsubscribe ends subscriptions. A nonzero error code or a controller error becomes an exception
 * in the caller.
 */
package com.cynotor.matter.domain.chip

import chip.devicecontroller.ChipDeviceController
import chip.devicecontroller.GetConnectedDeviceCallbackJni.GetConnectedDeviceCallback
import chip.devicecontroller.NetworkCredentials
import chip.devicecontroller.OpenCommissioningCallback
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Suspending wrappers around the CHIP device controller's callback API, for commissioning into the
 * app's fabric and for talking to devices already commissioned there.
 */
class ChipClient : KoinComponent {

    /**
     * The controller is injected lazily, and this is the one instance that every method's listener
     * is set on.
     */
    private val chipDeviceController: ChipDeviceController by inject()

    suspend fun establishPaseConnection(deviceId: Long, ipAddress: String, port: Int, setupPinCode: Long) {
        // The listener is set before the controller call, so the completion callback always has a
        // listener to reach.
        suspendCoroutine { continuation ->
            chipDeviceController.setCompletionListener(object : BaseCompletionListener() {
                override fun onPairingComplete(errorCode: Long) {
                    super.onPairingComplete(errorCode)
                    // Only code 0 is success. Any other code becomes an IllegalStateException that
                    // names the address and the code.
                    if (errorCode == STATUS_SUCCESS) {
                        continuation.resume(Unit)
                    } else {
                        continuation.resumeWithException(
                            IllegalStateException("PASE connection to $ipAddress:$port failed with code $errorCode")
                        )
                    }
                }

                override fun onError(error: Throwable) {
                    super.onError(error)
                    continuation.resumeWithException(error)
                }
            })
            chipDeviceController.establishPaseConnection(deviceId, ipAddress, port, setupPinCode)
        }
    }

    /**
     * This call completes on onCommissioningComplete rather than onPairingComplete, so it waits
     * for the whole commissioning to finish.
     */
    suspend fun commissionDevice(deviceId: Long, networkCredentials: NetworkCredentials?) {
        suspendCoroutine { continuation ->
            chipDeviceController.setCompletionListener(object : BaseCompletionListener() {
                override fun onCommissioningComplete(nodeId: Long, errorCode: Long) {
                    super.onCommissioningComplete(nodeId, errorCode)
                    if (errorCode == STATUS_SUCCESS) {
                        continuation.resume(Unit)
                    } else {
                        continuation.resumeWithException(
                            IllegalStateException("Commissioning of node $nodeId failed with code $errorCode")
                        )
                    }
                }

                override fun onError(error: Throwable) {
                    super.onError(error)
                    continuation.resumeWithException(error)
                }
            })
            chipDeviceController.commissionDevice(deviceId, networkCredentials)
        }
    }

    /**
     * The call resumes with the pointer once the controller connects to the node, or rethrows the
     * controller's exception if the connection fails.
     */
    suspend fun awaitGetConnectedDevicePointer(nodeId: Long): Long = suspendCoroutine { continuation ->
        chipDeviceController.getConnectedDevicePointer(nodeId, object : GetConnectedDeviceCallback {
            override fun onDeviceConnected(devicePointer: Long) {
                continuation.resume(devicePointer)
            }

            override fun onConnectionFailure(nodeId: Long, error: Exception) {
                continuation.resumeWithException(error)
            }
        })
    }

    /**
     * The handle for [nodeId] that cluster calls on the operational (CASE) session take.
     */
    suspend fun getOperationalNodeId(nodeId: Long): Long = awaitGetConnectedDevicePointer(nodeId)

    /**
     * On success, the manual code and the QR code that the controller returns are dropped. The
     * caller already has the PIN and the discriminator it passed.
     */
    suspend fun awaitOpenPairingWindowWithPIN(
        nodeId: Long,
        duration: Int,
        iteration: Long,
        discriminator: Int,
        setupPinCode: Long,
    ) {
        suspendCoroutine { continuation ->
            chipDeviceController.openPairingWindowWithPINCallback(
                nodeId,
                duration,
                iteration,
                discriminator,
                setupPinCode,
                object : OpenCommissioningCallback {
                    override fun onError(status: Int, deviceId: Long) {
                        continuation.resumeWithException(
                            IllegalStateException("Opening the pairing window of $deviceId failed with status $status")
                        )
                    }

                    override fun onSuccess(deviceId: Long, manualPairingCode: String?, qrCode: String?) {
                        continuation.resume(Unit)
                    }
                }
            )
        }
    }

    /**
     * Subscriptions are ended on the controller's own fabric. This call returns at once, without
     * waiting for a callback.
     */
    fun unsubscribe(nodeId: Long, subscriptionId: Long) {
        chipDeviceController.shutdownSubscriptions(chipDeviceController.fabricIndex, nodeId, subscriptionId)
    }

    private companion object {
        /**
         * The controller's code for success, checked against pairing and commissioning results.
         */
        const val STATUS_SUCCESS = 0L
    }
}

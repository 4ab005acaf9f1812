/*
 * Turns Matter controller callbacks into the result of a suspended commissioning call. When
 * commissioning completes with status 0, the continuation resumes normally. A non-zero status or
 * any error resumes it with a MatterCommissioningException. A failed pairing also fails the
 * continuation, but a successful pairing waits for commissioning to complete. When the controller
 * asks for ICD registration info, it is answered with default info so commissioning can proceed.
 */
package com.cynotor.installation.domain.usecase

import chip.devicecontroller.ChipDeviceController
import chip.devicecontroller.ICDDeviceInfo
import chip.devicecontroller.ICDRegistrationInfo
import com.cynotor.android.utils.Snitcher
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class CompletionListener(
    private val continuation: CancellableContinuation<Unit>,
    private val deviceController: ChipDeviceController,
) : GenericChipDeviceListener() {
    private val logger = Snitcher.builder()

    override fun onCommissioningComplete(
        nodeId: Long,
        errorCode: Long,
    ) {
        logger.log(TAG, "onCommissioningComplete:  $nodeId, $errorCode")
        // Status 0 is the only value treated as success. Any other code becomes an exception
        // carrying that code.
        if (errorCode == STATUS_PAIRING_SUCCESS) {
            continuation.resume(Unit)
        } else {
            continuation.resumeWithException(MatterCommissioningException("Pairing failed with code: $errorCode"))
        }
    }

    override fun onError(error: Throwable?) {
        logger.log(TAG, "onError: $error")
        continuation.resumeWithException(MatterCommissioningException("Pairing failed with code: $error"))
    }

    override fun onICDRegistrationComplete(
        errorCode: Long,
        icdDeviceInfo: ICDDeviceInfo,
    ) {
        logger.log(TAG, "onICDRegistrationComplete - errorCode: $errorCode, icdDeviceInfo : $icdDeviceInfo")
    }

    override fun onICDRegistrationInfoRequired() {
        logger.log(TAG, "onICDRegistrationInfoRequired")
        // Supplies registration info built with no fields set.
        deviceController.updateCommissioningICDRegistrationInfo(ICDRegistrationInfo.newBuilder().build())
    }

    /**
     * A successful pairing does not resume the continuation, because commissioning is still in
     * progress. Only onCommissioningComplete or onError finishes it.
     */
    override fun onPairingComplete(code: Long) {
        logger.log(TAG, "onPairingComplete: $code")
        if (code != STATUS_PAIRING_SUCCESS) {
            continuation.resumeWithException(MatterCommissioningException("Pairing failed with code: $code"))
        }
    }

    companion object {
        private const val TAG = "ChipDeviceListener"
        private const val STATUS_PAIRING_SUCCESS = 0L
    }
}

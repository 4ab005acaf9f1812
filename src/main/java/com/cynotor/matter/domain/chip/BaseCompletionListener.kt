package com.cynotor.matter.domain.chip

import chip.devicecontroller.ChipDeviceController
import chip.devicecontroller.ICDDeviceInfo
import com.cynotor.android.utils.Snitcher

/**
 * Logs every controller callback and takes no other action; subclasses override only the callbacks
 * they need to act on.
 */
abstract class BaseCompletionListener : ChipDeviceController.CompletionListener {
    override fun onCloseBleComplete() = Snitcher.b().i("BaseCompletionListener onCloseBleComplete()")

    /**
     * Error codes are only logged here; no callback in this class treats a nonzero code as a
     * failure.
     */
    override fun onCommissioningComplete(nodeId: Long, errorCode: Long) = Snitcher.b().i("BaseCompletionListener onCommissioningComplete(): nodeId [$nodeId] errorCode [$errorCode]")
    override fun onCommissioningStatusUpdate(nodeId: Long, stage: String?, errorCode: Long) = Snitcher.b().i("onCommissioningStatusUpdate nodeId [$nodeId]  stage [$stage]  errorCode [$errorCode]")
    override fun onConnectDeviceComplete() = Snitcher.b().i("BaseCompletionListener onConnectDeviceComplete()")
    /**
     * Errors go through k with the throwable attached, unlike the other callbacks, which log plain
     * messages through i.
     */
    override fun onError(error: Throwable) = Snitcher.b().k("BaseCompletionListener onError()", error)


    override fun onICDRegistrationComplete(errorCode: Long, icdDeviceInfo: ICDDeviceInfo?) {
        Snitcher.b().i("BaseCompletionListener onICDRegistrationComplete(): errorCode [$errorCode] icdDeviceInfo [$icdDeviceInfo]")
    }

    override fun onICDRegistrationInfoRequired() {
        Snitcher.b().i("BaseCompletionListener onICDRegistrationInfoRequired()")

    }

    override fun onNotifyChipConnectionClosed() {
        Snitcher.b().i("BaseCompletionListener onNotifyChipConnectionClosed()")
    }

    override fun onOpCSRGenerationComplete(csr: ByteArray) {
        // A ByteArray in a string template prints the array's type and hash, not its bytes, so the
        // CSR content never reaches the log.
        Snitcher.b().i("BaseCompletionListener onOpCSRGenerationComplete() csr [${csr}]")
    }

    override fun onPairingComplete(errorCode: Long) {
        Snitcher.b().i("BaseCompletionListener onPairingComplete(): code [$errorCode]")
    }

    override fun onPairingDeleted(errorCode: Long) {
        Snitcher.b().i("BaseCompletionListener onPairingDeleted(): code [$errorCode]")
    }

    override fun onReadCommissioningInfo(
        vendorId: Int,
        productId: Int,
        wifiEndpointId: Int,
        threadEndpointId: Int
    ) {
        Snitcher.b().i("onReadCommissioningInfo: vendorId [$vendorId]  productId [$productId]  wifiEndpointId [$wifiEndpointId] threadEndpointId [$threadEndpointId]")
    }

    override fun onStatusUpdate(status: Int) {
        Snitcher.b().i("BaseCompletionListener onStatusUpdate(): status [$status]")
    }
}

/*
 * Gives every Matter controller completion callback a default body that only writes a log line
 * through the Snitcher singleton. A listener handed to ChipDeviceController can extend this class
 * and override just the callbacks it acts on. No callback keeps state or calls back into the
 * controller, and each call fetches the logger anew through getInstance().
 */
package com.cynotor.matter.domain.chip

import chip.devicecontroller.ChipDeviceController
import chip.devicecontroller.ICDDeviceInfo
import com.cynotor.android.utils.Snitcher

/**
 * Abstract though it declares no abstract members, so it is used only through a subclass; any
 * callback the subclass leaves alone falls back to logging here.
 */
abstract class BaseCompletionListener : ChipDeviceController.CompletionListener {
    override fun onCloseBleComplete() = Snitcher.getInstance().info("BaseCompletionListener onCloseBleComplete()")

    override fun onCommissioningComplete(nodeId: Long, errorCode: Long) = Snitcher.getInstance().info("BaseCompletionListener onCommissioningComplete(): nodeId [$nodeId] errorCode [$errorCode]")
    override fun onCommissioningStatusUpdate(nodeId: Long, stage: String?, errorCode: Long) = Snitcher.getInstance().info("onCommissioningStatusUpdate nodeId [$nodeId]  stage [$stage]  errorCode [$errorCode]")
    override fun onConnectDeviceComplete() = Snitcher.getInstance().info("BaseCompletionListener onConnectDeviceComplete()")
    /**
     * The only callback that reports through logError, passing the Throwable itself rather than
     * folding it into the message string.
     */
    override fun onError(error: Throwable) = Snitcher.getInstance().logError("BaseCompletionListener onError()", error)


    override fun onICDRegistrationComplete(errorCode: Long, icdDeviceInfo: ICDDeviceInfo?) {
        Snitcher.getInstance().info("BaseCompletionListener onICDRegistrationComplete(): errorCode [$errorCode] icdDeviceInfo [$icdDeviceInfo]")
    }

    override fun onICDRegistrationInfoRequired() {
        Snitcher.getInstance().info("BaseCompletionListener onICDRegistrationInfoRequired()")

    }

    override fun onNotifyChipConnectionClosed() {
        Snitcher.getInstance().info("BaseCompletionListener onNotifyChipConnectionClosed()")
    }

    override fun onOpCSRGenerationComplete(csr: ByteArray) {
        // String interpolation of a ByteArray uses its default toString(), so the log holds a type
        // tag and identity hash, not the CSR bytes.
        Snitcher.getInstance().info("BaseCompletionListener onOpCSRGenerationComplete() csr [${csr}]")
    }

    override fun onPairingComplete(errorCode: Long) {
        Snitcher.getInstance().info("BaseCompletionListener onPairingComplete(): code [$errorCode]")
    }

    override fun onPairingDeleted(errorCode: Long) {
        Snitcher.getInstance().info("BaseCompletionListener onPairingDeleted(): code [$errorCode]")
    }

    override fun onReadCommissioningInfo(
        vendorId: Int,
        productId: Int,
        wifiEndpointId: Int,
        threadEndpointId: Int
    ) {
        Snitcher.getInstance().info("onReadCommissioningInfo: vendorId [$vendorId]  productId [$productId]  wifiEndpointId [$wifiEndpointId] threadEndpointId [$threadEndpointId]")
    }

    override fun onStatusUpdate(status: Int) {
        Snitcher.getInstance().info("BaseCompletionListener onStatusUpdate(): status [$status]")
    }
}

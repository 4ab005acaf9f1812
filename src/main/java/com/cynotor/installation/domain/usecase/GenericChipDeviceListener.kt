/*
 * Implements every callback of the CHIP controller's completion listener as a no-op. A subclass
 * overrides only the events it waits for, and every other event from the controller is dropped
 * without effect, errors included unless onError is overridden.
 */
package com.cynotor.installation.domain.usecase

import chip.devicecontroller.ChipDeviceController
import chip.devicecontroller.ICDDeviceInfo

/**
 * Adapter for [ChipDeviceController.CompletionListener]: a subclass overrides the callbacks it acts
 * on, and the controller's other callbacks are ignored.
 */
open class GenericChipDeviceListener : ChipDeviceController.CompletionListener {
    override fun onConnectDeviceComplete() = Unit

    override fun onStatusUpdate(status: Int) = Unit

    override fun onPairingComplete(code: Long) = Unit

    override fun onPairingDeleted(code: Long) = Unit

    override fun onNotifyChipConnectionClosed() = Unit

    override fun onCloseBleComplete() = Unit

    override fun onCommissioningComplete(nodeId: Long, errorCode: Long) = Unit

    override fun onCommissioningStatusUpdate(nodeId: Long, stage: String?, errorCode: Long) = Unit

    override fun onReadCommissioningInfo(vendorId: Int, productId: Int, wifiEndpointId: Int, threadEndpointId: Int) = Unit

    override fun onOpCSRGenerationComplete(csr: ByteArray) = Unit

    override fun onError(error: Throwable?) = Unit

    override fun onICDRegistrationInfoRequired() = Unit

    override fun onICDRegistrationComplete(errorCode: Long, icdDeviceInfo: ICDDeviceInfo) = Unit
}

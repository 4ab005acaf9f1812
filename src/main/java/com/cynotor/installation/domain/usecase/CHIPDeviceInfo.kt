package com.cynotor.installation.domain.usecase

import chip.setuppayload.DiscoveryCapability
import chip.setuppayload.SetupPayload

/**
 * What a Matter onboarding payload (QR code or manual pairing code) tells about a device.
 */
data class CHIPDeviceInfo(
    val version: Int,
    val vendorId: Int,
    val productId: Int,
    val discriminator: Int,
    val setupPinCode: Long,
    val isShortDiscriminator: Boolean,
    val discoveryCapabilities: Set<DiscoveryCapability>,
) {
    /** The device can be discovered over Bluetooth LE. */
    val isBle: Boolean
        get() = DiscoveryCapability.BLE in discoveryCapabilities

    companion object {
        fun fromPayload(setupPayload: SetupPayload): CHIPDeviceInfo = CHIPDeviceInfo(
            version = setupPayload.version,
            vendorId = setupPayload.vendorId,
            productId = setupPayload.productId,
            discriminator = setupPayload.discriminator,
            setupPinCode = setupPayload.setupPinCode,
            isShortDiscriminator = setupPayload.hasShortDiscriminator,
            discoveryCapabilities = setupPayload.discoveryCapabilities.toSet(),
        )
    }
}

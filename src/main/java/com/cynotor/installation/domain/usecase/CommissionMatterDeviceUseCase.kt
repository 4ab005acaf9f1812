/*
 * Commissions a Matter device over Bluetooth from its onboarding payload. The payload is parsed
 * for a discriminator, and a BLE scan finds the matching device. The caller is then notified, and
 * the device is commissioned into the given operational dataset under a random node id. A record
 * of the device is saved only after commissioning returns normally.
 */
package com.cynotor.installation.domain.usecase

import android.bluetooth.BluetoothDevice
import com.cynotor.matter.domain.model.MatterCommissionedDevice
import com.cynotor.matter.domain.repository.MatterCommissionedDevicesRepository
import kotlin.random.Random

class CommissionMatterDeviceUseCase(
    private val scanBluetoothDeviceUseCase: ScanForBluetoothDeviceUseCase,
    private val parseMatterSetupPayloadUseCase: ParseMatterSetupPayloadUseCase,
    private val commissionedDevicesRepository: MatterCommissionedDevicesRepository,
    private val commissioningSession: MatterCommissioningSession,
) {

    suspend operator fun invoke(
        deviceSerial: String,
        onboardingPayload: String,
        operationalDataset: ByteArray,
        onDeviceFound: () -> Unit,
    ) {
        val deviceDetails = parseMatterSetupPayloadUseCase.parse(onboardingPayload)
        val deviceDiscriminator = deviceDetails.discriminator
        // The short-discriminator flag is passed to the scanner as its second argument.
        val discoveryCapabilities = deviceDetails.isShortDiscriminator

        val bluetoothDevice = scanBluetoothDeviceUseCase(deviceDiscriminator, discoveryCapabilities)
        // Runs only after the scan has returned a device and before commissioning starts.
        onDeviceFound()

        commissionDevice(
            bluetoothDevice = bluetoothDevice,
            deviceSerial = deviceSerial,
            operationalDataset = operationalDataset,
            deviceDetails = deviceDetails,
        )
    }

    private suspend fun commissionDevice(
        bluetoothDevice: BluetoothDevice,
        deviceSerial: String,
        operationalDataset: ByteArray,
        deviceDetails: CHIPDeviceInfo,
    ) {
        // The range is 0 inclusive to Long.MAX_VALUE exclusive, so the node id is always
        // non-negative.
        val deviceId = Random.nextLong(0, Long.MAX_VALUE)

        commissioningSession.commissionDevice(
            bluetoothDevice = bluetoothDevice,
            deviceId = deviceId,
            operationalDataset = operationalDataset,
            deviceInfo = deviceDetails,
        )

        // The device name is the vendor id as text. For example, vendor id 4660 becomes "4660".
        val device = MatterCommissionedDevice(
            deviceName = deviceDetails.vendorId.toString(),
            deviceSerialNumber = deviceSerial,
            deviceId = deviceId,
        )

        // Reached only if commissioning did not throw, so failed attempts leave no saved record.
        commissionedDevicesRepository.save(device)
    }
}

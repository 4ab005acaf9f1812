/*
 * Commissions a BLE-discovered Matter device onto a Thread network. It opens a GATT link,
 * registers it with the CHIP BLE manager to get a connection id, wraps the operational dataset in
 * commissioning parameters, and then suspends in pairDevice until the completion listener resumes
 * the coroutine. The finally block removes the connection and closes both the GATT and the
 * controller, whether the attempt succeeds, fails or is cancelled. The class is also a BleCallback
 * and forwards connection-close events to the same controller.
 */
package com.cynotor.installation.domain.usecase

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import chip.devicecontroller.ChipDeviceController
import chip.devicecontroller.CommissionParameters
import chip.devicecontroller.NetworkCredentials
import chip.platform.BleCallback
import chip.platform.BleManager
import com.cynotor.android.utils.Snitcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Commissions a Matter device over BLE and hands it the Thread network credentials.
 */
class MatterCommissioningSession(
    private val bluetoothManager: BluetoothManager,
    private val chipBleManager: BleManager,
    private val deviceController: ChipDeviceController
) : BleCallback {

    private val logger = Snitcher.getInstance().toLogcat()

    suspend fun commissionDevice(
        bluetoothDevice: BluetoothDevice,
        deviceId: Long,
        operationalDataset: ByteArray,
        deviceInfo: CHIPDeviceInfo
    ) {
        val gatt = bluetoothManager.connect(bluetoothDevice, chipBleManager.callback)
        // The returned id names this GATT link for the CHIP stack. The same value goes to
        // pairDevice and is removed in the finally block.
        val connId = chipBleManager.addConnection(gatt)
        val credentials = NetworkCredentials.forThread(
            NetworkCredentials.ThreadCredentials(operationalDataset)
        )
        val commissionParams = CommissionParameters.Builder()
            .setNetworkCredentials(credentials)
            .build()
        try {
            pairDevice(gatt, connId, deviceId, deviceInfo.setupPinCode, commissionParams)
        } finally {
            chipBleManager.removeConnection(connId)
            gatt.close()
            // The controller is closed after every attempt, including successful ones.
            deviceController.close()
        }
    }

    suspend fun pairDevice(
        gatt: BluetoothGatt,
        connectionId: Int,
        deviceId: Long,
        setupPinCode: Long,
        parameters: CommissionParameters
    ) {
        withContext(Dispatchers.IO) {
            // The listener is set before pairDevice starts, so a completion cannot arrive while no
            // listener is installed. Only that listener holds the continuation, so only it ends
            // the suspension.
            return@withContext suspendCancellableCoroutine<Unit> { continuation ->
                deviceController.setCompletionListener(CompletionListener(continuation, deviceController))
                deviceController.pairDevice(
                    gatt,
                    connectionId,
                    deviceId,
                    setupPinCode,
                    parameters
                )
            }
        }
    }

    /**
     * Called by the BLE layer; it logs under TAG and hands the connection id to the controller.
     */
    override fun onCloseBleComplete(connId: Int) {
        logger.log(TAG, "onCloseBleComplete")
        deviceController.onCloseBleComplete(connId)
    }

    override fun onNotifyChipConnectionClosed(connId: Int) {
        logger.log(TAG, "onNotifyChipConnectionClosed")
        deviceController.onNotifyChipConnectionClosed(connId)
    }

    companion object {
        private const val TAG = "Matter"
    }
}

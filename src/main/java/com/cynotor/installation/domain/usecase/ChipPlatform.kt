/*
 * Gives the app access to the shared Matter platform. It exposes a lazily fetched BLE manager and
 * builds device controllers that trust a bundled PAA certificate. Each controller creation ensures
 * the platform exists, builds controller parameters, reads the certificate from raw resources, and
 * installs a trust-store delegate.
 */
package com.cynotor.installation.domain.usecase

import android.content.Context
import chip.devicecontroller.ChipDeviceController
import chip.devicecontroller.ControllerParams
import chip.platform.BleManager
import com.cynotor.R
import com.cynotor.matter.domain.chip.VendorId

class ChipPlatform(
    private val applicationContext: Context,
) {

    /**
     * Lazy, so initialization of the shared platform is deferred until the BLE manager is first
     * used.
     */
    val bleManager: BleManager by lazy {
        ChipComponents.getBleManager(applicationContext)
    }

    fun createChipDeviceController(): ChipDeviceController {
        // Ensures the JNI library and platform exist before a ChipDeviceController is constructed.
        ChipComponents.initPlatform(applicationContext)

        val controllerParams =
            ControllerParams.newBuilder()
                .setUdpListenPort(0)
                .setControllerVendorId(VendorId.CONTROLLER.id)
                .build()

        // Read fully into memory on each call. The delegate below captures these bytes.
        val paaCert =
            applicationContext.resources
                .openRawResource(R.raw.paa)
                .use { it.readBytes() }

        return ChipDeviceController(controllerParams).apply {
            // The bundled PAA certificate is returned for every requested key identifier.
            setAttestationTrustStoreDelegate {
                paaCert
            }
        }
    }
}

/*
 * Builds the process-wide Matter (CHIP) Android platform once and hands out its BLE manager.
 * initPlatform is synchronized and returns early on repeat calls, so concurrent first callers
 * cannot build two platforms. getBleManager calls initPlatform itself, so callers never need to
 * initialize first.
 */
package com.cynotor.installation.domain.usecase

import android.content.Context
import chip.devicecontroller.ChipDeviceController
import chip.platform.AndroidBleManager
import chip.platform.AndroidChipLogging
import chip.platform.AndroidChipPlatform
import chip.platform.AndroidNfcCommissioningManager
import chip.platform.BleManager
import chip.platform.ChipMdnsCallbackImpl
import chip.platform.DiagnosticDataProviderImpl
import chip.platform.NsdManagerServiceBrowser
import chip.platform.NsdManagerServiceResolver
import chip.platform.PreferencesConfigurationManager
import chip.platform.PreferencesKeyValueStoreManager

internal object ChipComponents {
    /**
     * Assigned only inside initPlatform. The isInitialized check is the only guard against reading
     * it before that.
     */
    private lateinit var platform: AndroidChipPlatform

    @Synchronized
    fun initPlatform(applicationContext: Context) {
        // Makes repeat calls no-ops. Together with @Synchronized, this means the JNI load and the
        // platform construction happen once per process.
        if (::platform.isInitialized) {
            return
        }

        /// Ensure the JNI library is loaded before the CHIPController and BLE manager
        // implementation is initialized.
        ChipDeviceController.loadJni()

        // Every component that needs a Context receives the same application context passed in by
        // the first caller. Later callers' contexts are ignored.
        platform =
            AndroidChipPlatform(
                AndroidBleManager(applicationContext),
                AndroidNfcCommissioningManager(),
                PreferencesKeyValueStoreManager(applicationContext),
                PreferencesConfigurationManager(applicationContext),
                NsdManagerServiceResolver(applicationContext),
                NsdManagerServiceBrowser(applicationContext),
                ChipMdnsCallbackImpl(),
                DiagnosticDataProviderImpl(applicationContext)
            )

        AndroidChipLogging.setLogFilter(3)
    }

    /**
     * Initializes on demand before reading the platform's bleManager. Every call after the first
     * returns the same BLE manager instance.
     */
    fun getBleManager(applicationContext: Context): BleManager {
        initPlatform(applicationContext)
        return platform.bleManager
    }
}

package com.cynotor.android.app

/** App-wide state that outlives a single screen. */
object MyGlobalProperties {

    /** Whether the service-unavailable dialog is on screen. */
    @Volatile
    private var serviceUnavailableDialog = false

    @JvmStatic
    fun setServiceUnavailableDialogShown(shown: Boolean) {
        serviceUnavailableDialog = shown
    }
}

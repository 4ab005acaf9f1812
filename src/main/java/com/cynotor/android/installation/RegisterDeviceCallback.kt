/*
 * Receives the outcome of a device registration: completion, error messages, error dismissal and
 * any bridge replacement that was found.
 */
package com.cynotor.android.installation

import com.cynotor.android.rest.model.hvac.BridgeReplacementInstallation

interface RegisterDeviceCallback {
    fun onFinished()
    fun onErrorDismissed()
    fun showError(message: String)
    fun onBridgeReplacementFound(installation: BridgeReplacementInstallation?)
}

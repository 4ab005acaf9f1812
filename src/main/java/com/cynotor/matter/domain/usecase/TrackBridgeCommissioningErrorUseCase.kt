/*
 * Declares the steps of the bridge-commissioning flow that an error can be reported against.
 */
package com.cynotor.matter.domain.usecase

import com.cynotor.installation.domain.usecase.CheckDeviceJoinedWifiUseCase

interface TrackBridgeCommissioningErrorUseCase {
    /**
     * value is the label that gets reported. For CheckDeviceJoinedWiFi it stays the same for every
     * failure cause, so the cause travels separately.
     */
    sealed class Step(val value: String) {
        data object ScanWiFiNetworks : Step("ScanWiFiNetworks")
        data object ConnectToWiFi : Step("ConnectToWiFi")
        data class CheckDeviceJoinedWiFi(val failureCause: CheckDeviceJoinedWifiUseCase.FailureCause) : Step("CheckDeviceJoinedWiFi")
        data object ConfigureThreadNetwork : Step("ConfigureThreadNetwork")
        data object PushWiFiCredentials : Step("PushWiFiCredentials")
    }

    fun track(bridgeSerial: String, nonFatalException: Throwable, step: Step)
}

/*
 * Reports a bridge-commissioning failure as a non-fatal exception. The report carries keys for the
 * flow, the step, the current network name and the bridge serial. When the step is a join check,
 * it also carries the failure cause and any details that go with that cause.
 */
package com.cynotor.matter.domain.usecase

import com.cynotor.common.domain.repository.NetworkConnectivityRepository
import com.cynotor.common.domain.usecase.TrackNonFatalExceptionUseCase
import com.cynotor.installation.domain.usecase.CheckDeviceJoinedWifiUseCase

class TrackBridgeCommissioningErrorUseCaseImpl(
    private val trackNonFatalExceptionUseCase: TrackNonFatalExceptionUseCase,
    private val networkConnectivityRepository: NetworkConnectivityRepository
) : TrackBridgeCommissioningErrorUseCase {

    override fun track(
        bridgeSerial: String,
        nonFatalException: Throwable,
        step: TrackBridgeCommissioningErrorUseCase.Step
    ) {
        // Logs are always empty here, so all context for the report travels in the keys map.
        trackNonFatalExceptionUseCase.trackNonFatalException(
            nonFatalError = nonFatalException,
            keys = mutableMapOf(
                "Flow" to "BridgeCommissioning",
                "Step" to step.value,
                "SSID" to getCurrentSsid(),
                "Bridge Serial" to bridgeSerial
            ).apply {
                // Only the join-check step adds a Failure Cause key. Every other step reports just
                // the four base keys.
                if (step is TrackBridgeCommissioningErrorUseCase.Step.CheckDeviceJoinedWiFi) {
                    put(
                        "Failure Cause",
                        when (step.failureCause) {
                            is CheckDeviceJoinedWifiUseCase.FailureCause.Timeout -> "Timeout"
                            is CheckDeviceJoinedWifiUseCase.FailureCause.DeviceFoundWithMissingData -> "Missing data"
                            is CheckDeviceJoinedWifiUseCase.FailureCause.NoWifiConnection -> "No WiFi connection"
                        }
                    )
                    // Absent metadata or address is written as "<missing>", so the key is still
                    // present in the report.
                    if (step.failureCause is CheckDeviceJoinedWifiUseCase.FailureCause.DeviceFoundWithMissingData) {
                        put("Bridge Metadata", step.failureCause.metadata ?: "<missing>")
                        put("Bridge Address", step.failureCause.address ?: "<missing>")
                    }
                }
            },
            logs = emptyList()
        )
    }

    /**
     * Strips one surrounding double quote from each end, so "\"HomeNet\"" becomes HomeNet. A null
     * value yields "<unknown>".
     */
    fun getCurrentSsid(): String =
        networkConnectivityRepository.getConnectionType()
            ?.removePrefix("\"")
            ?.removeSuffix("\"")
            ?: "<unknown>"
}

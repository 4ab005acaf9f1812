/*
 * Declares the steps of the Matter commissioning flow against which failures are reported, with an
 * optional device id.
 */
package com.cynotor.matter.domain.usecase

interface TrackMatterCommissioningErrorUseCase {
    /**
     * The reported labels differ from the object names. For example, ScanningQRCode is sent as
     * "Scanning".
     */
    sealed class Step(val value: String) {
        data object ScanningQRCode : Step("Scanning")
        data object ManualCode : Step("Manual")
        data object SystemFabricCommissioning : Step("System Fabric Commissioning")
        data object CustomFabricCommissioning : Step("Custom Fabric Commissioning")
        data object MultiAdmin : Step("Multi Admin")
    }

    fun track(nonFatalException: Throwable, step: Step, deviceId: String?)
}

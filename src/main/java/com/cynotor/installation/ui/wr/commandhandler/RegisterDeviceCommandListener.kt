/*
 * Handles the web app command "registerDevice" by storing its serial and auth code. Nothing else
 * happens: no network call is made here, and the values are only written to two repositories.
 */
package com.cynotor.installation.ui.wr.commandhandler

import com.cynotor.common.domain.repository.SelectedWifiDeviceRepository
import com.cynotor.installation.domain.repository.BorderRouterAuthCodeRepository
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.ui.commandhandler.WebAppCommandListener

class RegisterDeviceCommandListener(
    private val selectedWifiDeviceRepository: SelectedWifiDeviceRepository,
    private val borderRouterAuthCodeRepository: BorderRouterAuthCodeRepository,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase
) : WebAppCommandListener<RegisterDeviceCommandListener.RegisterDevicePayload>(
    bindWebAppMessageUseCase,
    "registerDevice",
    RegisterDevicePayload::class.java,
) {
    override fun onReceive(payload: RegisterDevicePayload) {
        // deviceSerial is stored as the selected device's BSSID and authCode as its password. The
        // same pair is then saved in the auth code repository, keyed by the serial.
        selectedWifiDeviceRepository.setBssid(payload.deviceSerial)
        selectedWifiDeviceRepository.setPassword(payload.authCode)
        borderRouterAuthCodeRepository.saveAuthCode(payload.deviceSerial, payload.authCode)
    }

    /**
     * This class is the payload type whose Class object is passed to the base constructor.
     */
    data class RegisterDevicePayload(
        val deviceSerial: String,
        val authCode: String
    )
}

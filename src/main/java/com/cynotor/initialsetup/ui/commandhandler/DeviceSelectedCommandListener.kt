/*
 * Handles the web app's "deviceSelected" command by saving the chosen mobile device. The base
 * class is given the command name and the payload class. onReceive then gets a typed
 * DeviceSelectedPayload and stores its id and name as a SimpleMobileDeviceModel in the
 * selected-device repository.
 */
package com.cynotor.initialsetup.ui.commandhandler

import com.cynotor.common.domain.model.SimpleMobileDeviceModel
import com.cynotor.common.domain.repository.SelectedMobileDeviceRepository
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.ui.commandhandler.WebAppCommandListener

internal class DeviceSelectedCommandListener(
  private val selectedMobileDeviceRepository: SelectedMobileDeviceRepository,
  bindWebAppMessageUseCase: BindWebAppMessageUseCase
) : WebAppCommandListener<DeviceSelectedCommandListener.DeviceSelectedPayload>(
  bindWebAppMessageUseCase,
  "deviceSelected",
  DeviceSelectedCommandListener.DeviceSelectedPayload::class.java
) {
  data class DeviceSelectedPayload(val mobileDeviceId: Int, val name: String)

  override fun onReceive(payload: DeviceSelectedPayload) {
    selectedMobileDeviceRepository.setSelectedMobileDevice(
      SimpleMobileDeviceModel(
        payload.mobileDeviceId,
        payload.name
      )
    )
  }
}

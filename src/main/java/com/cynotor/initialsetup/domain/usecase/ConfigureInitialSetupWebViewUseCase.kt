/*
 * Registers two initial-setup command listeners on a web view: one stores the mobile device chosen
 * in the web app, the other stores the home the user joined. Each listener also gets the web
 * view's own bindWebAppMessageUseCase.
 */
package com.cynotor.initialsetup.domain.usecase

import com.cynotor.common.domain.repository.SelectedHomeRepository
import com.cynotor.common.domain.repository.SelectedMobileDeviceRepository
import com.cynotor.initialsetup.ui.commandhandler.DeviceSelectedCommandListener
import com.cynotor.initialsetup.ui.commandhandler.OnHomeJoinedCommandListener
import com.cynotor.webview.ui.TadoWebView

internal class ConfigureInitialSetupWebViewUseCase(
  private val selectedMobileDeviceRepository: SelectedMobileDeviceRepository,
  private val selectedHomeRepository: SelectedHomeRepository
) {
  /**
   * Call this only after the web view exists, because both listeners are built from its
   * bindWebAppMessageUseCase.
   */
  fun attachCommandListeners(webView: TadoWebView) {
    webView.registerCommandListener(
      DeviceSelectedCommandListener(
        selectedMobileDeviceRepository,
        webView.bindWebAppMessageUseCase
      )
    )

    webView.registerCommandListener(
      OnHomeJoinedCommandListener(selectedHomeRepository, webView.bindWebAppMessageUseCase)
    )
  }
}

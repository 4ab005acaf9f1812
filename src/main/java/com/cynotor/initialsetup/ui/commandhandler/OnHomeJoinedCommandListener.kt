/*
 * Handles the web app's "onHomeJoined" command. The base class is set up with that command name
 * and OnHomeJoinedPayload, and onReceive writes the joined home's id into the selected-home
 * repository's selectedHomeId.
 */
package com.cynotor.initialsetup.ui.commandhandler

import com.cynotor.common.domain.repository.SelectedHomeRepository
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.ui.commandhandler.WebAppCommandListener

internal class OnHomeJoinedCommandListener(
  private val selectedHomeRepository: SelectedHomeRepository,
  bindWebAppMessageUseCase: BindWebAppMessageUseCase
) : WebAppCommandListener<OnHomeJoinedCommandListener.OnHomeJoinedPayload>(
  bindWebAppMessageUseCase,
  "onHomeJoined",
  OnHomeJoinedCommandListener.OnHomeJoinedPayload::class.java
) {
  data class OnHomeJoinedPayload(val homeId: Int)

  override fun onReceive(payload: OnHomeJoinedPayload) {
    selectedHomeRepository.selectedHomeId = payload.homeId
  }
}

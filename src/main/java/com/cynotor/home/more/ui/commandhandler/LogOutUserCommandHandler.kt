/*
 * Handles the web app's "logout" message. For a logged-in user it turns off presence detection and
 * then logs out through the use case with a fixed reason. With no session, it only sends the app
 * to the login screen.
 */
package com.cynotor.home.more.ui.commandhandler

import com.cynotor.android.settings.model.PresenceDetectionSettings
import com.cynotor.login.data.repository.LoginStateRepository
import com.cynotor.login.domain.usecase.LogoutUserUseCase
import com.cynotor.logout.LogoutRouter
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.ui.commandhandler.WebAppCommandHandlerNoResponseNoInput

internal class LogOutUserCommandHandler(
    private val loginStateRepository: LoginStateRepository,
    private val logoutUserUseCase: LogoutUserUseCase,
    private val logoutRouter: LogoutRouter,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase,
) : WebAppCommandHandlerNoResponseNoInput(
    bindWebAppMessageUseCase = bindWebAppMessageUseCase,
    messageName = "logout"
) {
    override fun execute() = logOut()

    private fun logOut() {
        if (loginStateRepository.isLoggedIn) {
            // Presence detection is switched off before the session ends
            PresenceDetectionSettings.setEnabled(false, null)
            logoutUserUseCase.logout(reason = "Web App logout")
        } else {
            logoutRouter.navigateToLogin()
        }
    }
}

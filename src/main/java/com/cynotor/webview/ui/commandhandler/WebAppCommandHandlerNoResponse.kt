package com.cynotor.webview.ui.commandhandler

import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import java.lang.reflect.Type

/**
 * Helper class to create messages that return no response (i.e. Unit)
 *
 * Based on WebAppCommandHandler
 *
 */
abstract class WebAppCommandHandlerNoResponse<Input>(
    bindWebAppMessageUseCase: BindWebAppMessageUseCase,
    messageName: String,
    inputType: Type
) : WebAppCommandHandler<Input, Unit>(bindWebAppMessageUseCase, messageName, inputType)

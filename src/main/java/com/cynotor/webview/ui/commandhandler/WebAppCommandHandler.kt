/*
 * Registers one web-app message name with the bridge use case twice: once as a synchronous
 * listener that calls handle, and once as an async handler that calls toSingle. Both returned
 * identifiers are kept so that unbind can remove them. Subclasses supply handle, and bind must run
 * before unbind has anything to remove.
 */
package com.cynotor.webview.ui.commandhandler

import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.domain.model.WebAppBindingIdentifier
import io.reactivex.Single
import java.lang.reflect.Type

abstract class WebAppCommandHandler<Input, Output>(
    private val bindWebAppMessageUseCase: BindWebAppMessageUseCase,
    private val messageName: String,
    private val inputType: Type,
) {
    private var identifier: WebAppBindingIdentifier? = null
    private var asyncIdentifier: WebAppBindingIdentifier? = null

    abstract fun handle(payload: Input): Output

    /**
     * The default wraps the synchronous result, so handle runs at once on the calling thread and
     * its exceptions are thrown rather than emitted as a Single error.
     */
    open fun toSingle(payload: Input): Single<Output> {
        return Single.just(handle(payload))
    }

    fun bindAsyncHandler(bindWebAppMessageUseCase: BindWebAppMessageUseCase) =
        bindWebAppMessageUseCase.setAsyncWebAppHandler(
            method = messageName,
            type = inputType,
            handle = ::toSingle
        )

    fun bindHandler(bindWebAppMessageUseCase: BindWebAppMessageUseCase) =
        bindWebAppMessageUseCase.addWebAppListener<Input, Output>(
            method = messageName,
            type = inputType,
            handle = ::handle
        )

    fun bind() {
        this.identifier = bindHandler(bindWebAppMessageUseCase)
        this.asyncIdentifier = bindAsyncHandler(bindWebAppMessageUseCase)
    }

    fun unbind() {
        identifier?.let {
            bindWebAppMessageUseCase.removeWebAppHandler(it)
        }
        asyncIdentifier?.let {
            bindWebAppMessageUseCase.removeWebAppHandler(it)
        }
        // These are cleared so that a repeated unbind does nothing.
        identifier = null
        asyncIdentifier = null
    }
}

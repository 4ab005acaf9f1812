package com.cynotor.webview.ui.commandhandler

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.domain.model.WebAppBindingIdentifier
import java.lang.reflect.Type

/**
 * Binder to facilitate command handler implementation
 *
 * @property bindWebAppMessageUseCase reference to [BindWebAppMessageUseCase]
 * @property methodName name of the bridge message
 * @property inputType type of data passed in by the webview
 */
abstract class WebAppCommandListener<Input>(
    private val bindWebAppMessageUseCase: BindWebAppMessageUseCase,
    private val methodName: String,
    private val inputType: Type,
) {
    private var identifier: WebAppBindingIdentifier? = null

    /**
     * Each message received under methodName is decoded as inputType and passed to onReceive().
     */
    fun bindListener(bindWebAppMessageUseCase: BindWebAppMessageUseCase) =
        bindWebAppMessageUseCase.setWebAppHandler(
            method = methodName,
            type = inputType,
            handle = ::onReceive
        )

    /**
     * Unbinds the handler once the lifecycle owner is destroyed
     *
     */
    fun bindToLifecycle(lifecycleOwner: LifecycleOwner) {
        // This only unbinds. bind() must still be called separately, and the observer stays
        // attached after ON_DESTROY.
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    unbind()
                }
            }
        })
    }

    /**
     * A second call replaces the stored identifier without removing the earlier binding.
     */
    fun bind() {
        this.identifier = bindListener(bindWebAppMessageUseCase)
    }

    /**
     * The identifier is not cleared, so a manual unbind followed by ON_DESTROY removes the same
     * identifier twice.
     */
    fun unbind() {
        identifier?.let {
            bindWebAppMessageUseCase.removeWebAppHandler(it)
        }
    }

    abstract fun onReceive(payload: Input)
}

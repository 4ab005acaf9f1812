/*
 * Routes close-window payloads from the web app to native callbacks. A payload with a navigate
 * target becomes a WebAppMessage for ProcessWebAppMessageUseCase, and an unsuccessful result falls
 * back to a stored screen callback. Any other payload hands its return value to a stored close
 * callback. Per-screen message handlers are registered through BindWebAppMessageUseCase. The
 * nested lifecycle-aware wrapper delegates to one shared DefaultWebAppCloseHandler and, on its
 * owner's onDestroy, unbinds the handlers it registered and clears the shared callbacks it set.
 */
package com.cynotor.webview.domain

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.communication.domain.usecase.ProcessWebAppMessageUseCase
import com.cynotor.webview.communication.domain.usecase.WebAppMessage
import com.cynotor.webview.domain.model.NativeScreenIdentifier
import com.cynotor.webview.domain.model.WebAppBindingIdentifier

class DefaultWebAppCloseHandler internal constructor(
    private val bindWebAppMessageUseCase: BindWebAppMessageUseCase,
    private val processWebAppMessageUseCase: ProcessWebAppMessageUseCase,
) :
    WebAppCloseHandler {

    /**
     * Receives the return value when a payload has no navigate target, or null when the payload
     * itself is null.
     */
    private var closeHandler: ((String?) -> Unit)? = null

    /**
     * Called with the target screen when processing the navigate message reports no success.
     */
    private var closeAndNavigateFallbackHandler: ((NativeScreenIdentifier) -> Unit)? = null

    internal fun handleCloseWindow(closeWindowPayload: CloseWindowPayload?) {
        // The let block ends in an if without else, so it yields Unit and the elvis branch runs
        // only for a null payload or a null navigate. Example: (navigate = null, returnValue =
        // "x") calls closeHandler("x").
        closeWindowPayload?.navigate?.let { navigate ->
            val finished =
                processWebAppMessageUseCase.processMessage(
                    WebAppMessage(navigate.screenIdentifier.name, navigate.parameters)
                )
            if (!finished.success) {
                closeAndNavigateFallbackHandler?.invoke(navigate.screenIdentifier)
            }
        } ?: closeHandler?.invoke(closeWindowPayload?.returnValue)
    }

    /**
     * Function-call entry point; it behaves exactly like handleCloseWindow.
     */
    override fun invoke(p1: CloseWindowPayload?) = handleCloseWindow(p1)

    /**
     * Registers under identifier.name and returns the binding identifier, which the lifecycle
     * wrapper keeps so that it can unbind later.
     */
    override fun <T> bindHandlerForType(
        identifier: NativeScreenIdentifier,
        type: Class<T>,
        handler: (T) -> Unit,
    ) = bindWebAppMessageUseCase.setWebAppHandler(identifier.name, type, handler)

    override fun bindHandlerForScreen(
        identifier: NativeScreenIdentifier,
        handler: () -> Unit,
    ): WebAppBindingIdentifier =
        bindWebAppMessageUseCase.setWebAppHandlerNoArgument(identifier.name, handler)

    /**
     * Only one close callback is held, and each call overwrites the previous one.
     */
    override fun removeHandler(handler: (String?) -> Unit) {
        closeHandler = handler
    }

    /**
     * Only one fallback is held, and each call overwrites the previous one.
     */
    override fun addHandler(handler: (NativeScreenIdentifier) -> Unit) {
        closeAndNavigateFallbackHandler = handler
    }

    /**
     * Each call creates a new wrapper that observes the given owner and shares this instance's
     * state.
     */
    override fun createLifecycleAwareHandler(
        lifecycleOwner: LifecycleOwner
    ): LifecycleAwareWebAppCloseHandler =
        LifecycleAwareWebAppCloseHandler(lifecycleOwner = lifecycleOwner, this)

    /**
     * A lifecycle aware web app close handler. It assigns the close handler and the close and
     * navigate fallback handler and cleans them up when the lifecycle is destroyed.
     */
    class LifecycleAwareWebAppCloseHandler
    internal constructor(
        lifecycleOwner: LifecycleOwner,
        private val defaultWebAppCloseHandler: DefaultWebAppCloseHandler
    ) : DefaultLifecycleObserver, WebAppCloseHandler {

        // Bindings made through this wrapper, which are removed from the use case on destroy.
        private val lifecycleAwareBindingIdentifiers: MutableSet<WebAppBindingIdentifier> =
            mutableSetOf()
        // These flags record whether this wrapper assigned the shared callbacks, so onDestroy
        // nulls only those it set.
        private var lifecycleAwareCloseAndNavigateFallbackSet: Boolean = false
        private var lifecycleAwareCloseWithReturnValueSet: Boolean = false

        init {
            lifecycleOwner.lifecycle.addObserver(this)
        }

        // Delegates so that closing always uses the shared callbacks of the default handler.
        internal fun handleCloseWindow(closeWindowPayload: CloseWindowPayload?) =
            defaultWebAppCloseHandler.handleCloseWindow(closeWindowPayload)

        override fun invoke(p1: CloseWindowPayload?) = handleCloseWindow(p1)

        override fun <T> bindHandlerForType(
            identifier: NativeScreenIdentifier,
            type: Class<T>,
            handler: (T) -> Unit
        ) =
            defaultWebAppCloseHandler.bindHandlerForType(identifier, type, handler).also {
                lifecycleAwareBindingIdentifiers.add(it)
            }

        override fun bindHandlerForScreen(
            identifier: NativeScreenIdentifier,
            handler: () -> Unit
        ): WebAppBindingIdentifier =
            defaultWebAppCloseHandler.bindHandlerForScreen(identifier, handler).also {
                lifecycleAwareBindingIdentifiers.add(it)
            }

        // Unbinds every tracked binding, then clears the set and flags so that a repeated destroy
        // does nothing.
        override fun onDestroy(owner: LifecycleOwner) {
            lifecycleAwareBindingIdentifiers.forEach {
                defaultWebAppCloseHandler.bindWebAppMessageUseCase.removeWebAppHandler(it)
            }
            lifecycleAwareBindingIdentifiers.clear()
            if (lifecycleAwareCloseAndNavigateFallbackSet) {
                defaultWebAppCloseHandler.closeAndNavigateFallbackHandler = null
            }
            lifecycleAwareCloseAndNavigateFallbackSet = false

            if (lifecycleAwareCloseWithReturnValueSet) {
                defaultWebAppCloseHandler.closeHandler = null
            }
            lifecycleAwareCloseWithReturnValueSet = false
        }

        override fun removeHandler(handler: (String?) -> Unit) {
            defaultWebAppCloseHandler.removeHandler(handler)
            lifecycleAwareCloseWithReturnValueSet = true
        }

        override fun addHandler(handler: (NativeScreenIdentifier) -> Unit) {
            defaultWebAppCloseHandler.addHandler(handler)
            lifecycleAwareCloseAndNavigateFallbackSet = true
        }

        // Returns itself, so no nested wrapper is built, and the given owner is not observed.
        override fun createLifecycleAwareHandler(
            lifecycleOwner: LifecycleOwner
        ): LifecycleAwareWebAppCloseHandler = this
    }
}

/*
 * Declares a close-window handler that is itself a function taking an optional CloseWindowPayload.
 * It also offers ways to register callbacks per screen, per payload type, or tied to a lifecycle
 * owner.
 */
package com.cynotor.webview.domain

import androidx.lifecycle.LifecycleOwner
import com.cynotor.webview.domain.model.NativeScreenIdentifier
import com.cynotor.webview.domain.model.WebAppBindingIdentifier

interface WebAppCloseHandler : (CloseWindowPayload?) -> Unit {

    fun addHandler(handler: (NativeScreenIdentifier) -> Unit)
    fun removeHandler(handler: (String?) -> Unit)

    fun createLifecycleAwareHandler(lifecycleOwner: LifecycleOwner): DefaultWebAppCloseHandler.LifecycleAwareWebAppCloseHandler

    /**
     * Each binding returns a WebAppBindingIdentifier for that registration.
     */
    fun bindHandlerForScreen(identifier: NativeScreenIdentifier, handler: () -> Unit): WebAppBindingIdentifier

    /**
     * The Class token tells the binding which type the handler receives.
     */
    fun <T> bindHandlerForType(identifier: NativeScreenIdentifier, type: Class<T>, handler: (T) -> Unit): WebAppBindingIdentifier

}

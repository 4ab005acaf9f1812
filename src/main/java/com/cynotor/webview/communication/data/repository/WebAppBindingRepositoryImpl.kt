/*
 * Keeps the native actions that web code can call, keyed by name, in three concurrent maps: lists
 * of Unit-returning listeners, one synchronous handler per name, and one Single-returning
 * asynchronous handler per name. Each register call builds an identifier from the name, stores the
 * action and returns the identifier, which unregister later takes to drop the binding. The find
 * methods give the stored actions back by name for a caller to execute.
 */
package com.cynotor.webview.communication.data.repository

import com.cynotor.webview.communication.domain.model.AsyncWebAppAction
import com.cynotor.webview.communication.domain.model.WebAppAction
import com.cynotor.webview.communication.domain.repository.WebAppBindingRepository
import com.cynotor.webview.domain.model.WebAppBindingIdentifier
import io.reactivex.Single
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal class WebAppBindingRepositoryImpl : WebAppBindingRepository {

    /**
     * Pairs an action with the identifier returned at registration, so unregister can pick one
     * listener out of a name's list.
     */
    private data class WebAppBinding<out Output>(val id: WebAppBindingIdentifier, val action: WebAppAction<Output>)
    private data class AsyncWebAppBinding<out Output : Single<*>>(
        private val id: WebAppBindingIdentifier,
        val action: AsyncWebAppAction<Output>
    )

    //Listeners, several per name
    private val listenerBindings = ConcurrentHashMap<String, MutableList<WebAppBinding<Unit>>>()

    //Globally unique handlers
    private val handlerBindings = ConcurrentHashMap<String, WebAppBinding<Any?>>()

    //Globally unique handlers with return values (asynchronous)
    private val asyncHandlerBindings = ConcurrentHashMap<String, AsyncWebAppBinding<Single<Any?>>>()

    override fun registerWebAppAction(name: String, action: WebAppAction<Unit>): WebAppBindingIdentifier {
        val bindingIdentifier = WebAppBindingIdentifier(name = name)
        /**
         * The first listener for a name creates a synchronized list and later ones append to it,
         * so registering the same name twice keeps both actions.
         */
        listenerBindings
            .computeIfAbsent(name) { Collections.synchronizedList(ArrayList<WebAppBinding<Unit>>()) }
            .add(WebAppBinding(id = bindingIdentifier, action = action))
        return bindingIdentifier
    }

    override fun registerWebAppListener(name: String, action: WebAppAction<Any?>): WebAppBindingIdentifier {
        // A second handler for a name that is already bound throws IllegalStateException instead
        // of replacing the first.
        if (handlerBindings.containsKey(name)) {
            throw IllegalStateException("A handler with name '$name' has already been registered")
        }
        val bindingIdentifier = WebAppBindingIdentifier(name = name)
        handlerBindings.computeIfAbsent(name) { WebAppBinding(bindingIdentifier, action) }
        return bindingIdentifier
    }

    override fun registerAsyncWebAppAction(name: String, action: AsyncWebAppAction<Single<Any?>>): WebAppBindingIdentifier {
        if (asyncHandlerBindings.containsKey(name)) {
            throw IllegalStateException("An async handler with name '$name' has already been registered")
        }
        val bindingIdentifier = WebAppBindingIdentifier(name = name)
        asyncHandlerBindings.computeIfAbsent(name) { AsyncWebAppBinding(bindingIdentifier, action) }
        return bindingIdentifier
    }

    /**
     * Listener entries are removed only when their id equals the given identifier, while the
     * synchronous and asynchronous handlers are removed by name alone; a name with no bindings
     * changes nothing.
     */
    override fun unregister(webAppBindingIdentifier: WebAppBindingIdentifier) {
        //Removing identifiers
        listenerBindings[webAppBindingIdentifier.name]?.removeIf {
            it.id == webAppBindingIdentifier
        }
        handlerBindings.remove(webAppBindingIdentifier.name)
        asyncHandlerBindings.remove(webAppBindingIdentifier.name)
    }

    override fun findAsyncAction(name: String): AsyncWebAppAction<Single<Any?>>? {
        return asyncHandlerBindings[name]?.action
    }

    /**
     * Returns an empty list when no listener is bound to the name.
     */
    override fun findActions(name: String) = (listenerBindings[name] ?: emptyList()).map { it.action }

    override fun findAction(name: String) = (handlerBindings[name] ?: null)?.action
}

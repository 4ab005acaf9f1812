package com.cynotor.webview.communication.domain.repository

import com.cynotor.webview.communication.domain.model.AsyncWebAppAction
import com.cynotor.webview.communication.domain.model.WebAppAction
import com.cynotor.webview.domain.model.WebAppBindingIdentifier
import io.reactivex.Single

/**
 * Each name can map to a sync action, an async action and any number of listeners. Sync messages
 * use findAction and async messages use findAsyncAction, and both run every entry from findActions
 * first. The returned identifier is the only way to remove a registration.
 */
interface WebAppBindingRepository {
    /**
     * Add a binding for web app with associated method name and action
     * @return an actual binding, this should be removed when removing binding
     */
    fun registerWebAppAction(name: String, action: WebAppAction<Unit>): WebAppBindingIdentifier

    /**
     * Add a listener for web app with associated method name and action
     * @return an actual binding, this should be removed when removing binding
     */
    fun registerWebAppListener(name: String, action: WebAppAction<Any?>): WebAppBindingIdentifier

    /**
     * Add a binding for web app with associated method name and action
     * @return an actual binding, this should be removed when removing binding
     */
    fun registerAsyncWebAppAction(name: String, action: AsyncWebAppAction<Single<Any?>>): WebAppBindingIdentifier

    /**
     * Unbind from listener
     */
    fun unregister(webAppBindingIdentifier: WebAppBindingIdentifier)

    /**
     * Get action for model name.
     */
    fun findAsyncAction(name: String): AsyncWebAppAction<Single<Any?>>?

    /**
     * Get action for model name.
     */
    fun findAction(name: String): WebAppAction<Any?>?

    /**
     * Returns a list of all the actions that are related to the given name.
     */
    fun findActions(name: String): List<WebAppAction<Unit>>
}

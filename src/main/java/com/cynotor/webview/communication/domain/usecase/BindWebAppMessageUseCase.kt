package com.cynotor.webview.communication.domain.usecase

import com.cynotor.webview.communication.domain.model.AsyncWebAppAction
import com.cynotor.webview.communication.domain.model.PayloadDeserializer
import com.cynotor.webview.communication.domain.model.WebAppAction
import com.cynotor.webview.communication.domain.repository.WebAppBindingRepository
import com.cynotor.webview.domain.model.WebAppBindingIdentifier
import io.reactivex.Single
import java.lang.reflect.Type

/**
 * Every single-argument registration shares one payloadDeserializer. Only the Type passed per call
 * decides what the serialized payload is turned into.
 */
class BindWebAppMessageUseCase(
    private val webAppBindingRepository: WebAppBindingRepository,
    private val payloadDeserializer: PayloadDeserializer
) {
    /**
     * Sets a listener to be invoked when the particular named message is sent from the web view to
     * the app container.
     *
     * @param methodName A key to a specific method associated with a specific object.  The name
     * value is used as the "key" for the deserializer.  Note, the parameter must be the object as
     * its message payload (and not the message itself).
     *
     * @param type the model that we are reading in from JS
     * @param listener A listener object that is invoked when a message is sent from the web view for
     * the given key.
     *
     * @return a WebAppBindingIdentifier that can be used to unregister the binding
     */
    fun <Input> setWebAppHandler(method: String, type: Type, handle: (Input) -> Unit): WebAppBindingIdentifier {
        // This is stored as the name's sync action, which ProcessWebAppMessageUseCase finds
        // through findAction. A later call for the same name goes to the repository, which decides
        // whether it replaces the earlier one.
        return webAppBindingRepository.registerWebAppAction(
            name = method,
            action = WebAppAction.SingleArgument(
                action = handle,
                inputType = type,
                payloadDeserializer = payloadDeserializer
            )
        )
    }

    /**
     * Same as above, with the payload type taken from the type argument.
     */
    inline fun <reified Input> setWebAppHandler(method: String, noinline handle: (Input) -> Unit): WebAppBindingIdentifier =
        setWebAppHandler(method, Input::class.java, handle)

    /**
     * Sets a listener to be invoked when the particular named message is sent from the web view to
     * the app container.
     *
     * @param methodName A key to a specific method associated with a specific object.  The name
     * value is used as the "key" for the binding.
     *
     * @param listener A listener object that is invoked when a message is sent from the web view for
     * the given key.
     *
     * @return a WebAppBindingIdentifier that can be used to unregister the binding
     */
    fun setWebAppHandlerNoArgument(methodName: String, listener: () -> Unit): WebAppBindingIdentifier {
        // No deserializer is attached, so any payload sent with this name never reaches the
        // listener.
        return webAppBindingRepository.registerWebAppAction(
            name = methodName,
            action = WebAppAction.NoArgument(
                action = listener
            )
        )
    }

    /**
     * Removes a named message handler binding from the model.
     *
     * @param identifier the result given when binding
     */
    fun removeWebAppHandler(identifier: WebAppBindingIdentifier) {
        // Every kind of registration is removed through this one call, whichever method created
        // it.
        webAppBindingRepository.unregister(identifier)
    }

    /**
     * Sets a message handler to be invoked when the particular named message is sent from the web view
     * to the app container.
     *
     * @param messageName A key to a specific method associated with a specific object.  The name
     * value is used as the "key" for the deserializer.  Note, the parameter must be the object as
     * its message payload (and not the message itself).
     *
     * @param type the model that we are reading in from JS
     * @param handler the handler invoked with the deserialized payload
     */
    @Suppress("UNCHECKED_CAST")
    fun <Input> setAsyncWebAppHandler(method: String, type: Type, handle: (Input) -> Single<*>): WebAppBindingIdentifier {
        // This is the async action found through findAsyncAction. Its execute result is subscribed
        // to, and the value it emits becomes the success payload sent back through
        // respondToAsyncMessage.
        return webAppBindingRepository.registerAsyncWebAppAction(
            name = method,
            action = AsyncWebAppAction.SingleArgument(
                action = handle as (Input) -> Single<Any?>,
                inputType = type,
                payloadDeserializer = payloadDeserializer
            )
        )
    }

    /**
     * Appends a named message observer to be invoked when the particular named message is sent from
     * the web view to the app container.
     *
     * @param messageName A key to a specific method associated with a specific object.  The name
     * value is used as the "key" for the deserializer.  Note, the parameter must be the object as
     * its message payload (and not the message itself).
     *
     * @param type the model that we are reading in from JS
     * @param handler the listener invoked with the deserialized payload
     */
    fun <Input, Output> addWebAppListener(method: String, type: Type, handle: (Input) -> Output): WebAppBindingIdentifier {
        // This is registered as a listener, not a handler. It is returned by findActions and runs
        // on both sync and async messages before any handler.
        return webAppBindingRepository.registerWebAppListener(
            name = method,
            action = WebAppAction.SingleArgument(
                action = handle,
                inputType = type,
                payloadDeserializer = payloadDeserializer
            )
        )
    }
}

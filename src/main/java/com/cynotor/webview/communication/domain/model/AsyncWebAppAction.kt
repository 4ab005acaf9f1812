/*
 * Wraps a one-argument function that returns an RxJava Single, so it can be run from a serialized
 * payload string.
 */
package com.cynotor.webview.communication.domain.model

import io.reactivex.Single
import java.lang.reflect.Type

@Suppress("UNCHECKED_CAST")
/**
 * Actions used internally to represent JS functions sent from the web to the mobile app.
 */
interface AsyncWebAppAction<out Output : Single<*>> {

    fun execute(serializedPayload: String?): Single<*>

    class SingleArgument<in Input, out Output : Single<*>>(
        private val action: Function1<Input, Output>,
        private val inputType: Type,
        private val payloadDeserializer: PayloadDeserializer
    ) : AsyncWebAppAction<Output> {
        // A null payload passes null as the input without calling the deserializer; otherwise the
        // payload is deserialized to inputType and cast unchecked to Input.
        override fun execute(serializedPayload: String?): Single<*> {
            return if (serializedPayload == null) {
                action(null as Input)
            } else {
                action(payloadDeserializer.deserialize(serializedPayload, inputType) as Input)
            }
        }
    }
}

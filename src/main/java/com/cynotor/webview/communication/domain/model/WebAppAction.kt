/*
 * Adapts plain Kotlin functions to a common execute call that takes an optional serialized
 * payload: NoArgument ignores the payload, and SingleArgument deserializes it into the function's
 * declared input type.
 */
package com.cynotor.webview.communication.domain.model

import java.lang.reflect.Type

/**
 * Actions used internally to represent JS functions sent from the web to the mobile app.
 */
sealed interface WebAppAction<out Output> {

    fun execute(serializedPayload: String?): Any?

    class NoArgument<out Output>(private val action: Function0<Output?>) :
        WebAppAction<Output> {
        override fun execute(serializedPayload: String?) = action()
    }

    class SingleArgument<in Input, out Output>(
        private val action: Function1<Input, Output>,
        private val inputType: Type,
        private val payloadDeserializer: PayloadDeserializer
    ) : WebAppAction<Output> {
        override fun execute(serializedPayload: String?): Any? {
            // With no payload, a function whose input type is Unit gets the Unit object, and any
            // other input type gets null.
            return if (serializedPayload == null) {
                if (inputType == Unit::class.java) {
                    action(Unit as Input)
                } else {
                    action(null as Input)
                }
            } else {
                action(payloadDeserializer.deserialize(serializedPayload, inputType) as Input)
            }
        }
    }
}

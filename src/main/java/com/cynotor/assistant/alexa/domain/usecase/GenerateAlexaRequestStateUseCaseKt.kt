/*
 * Character substitution applied around Base64 coding by both the Alexa state generation and
 * validation use cases.
 */
@file:JvmName("GenerateAlexaRequestStateUseCaseKt")

package com.cynotor.assistant.alexa.domain.usecase

fun String.replaceBase64Chars(): String {
    // Maps '.', '_' and '-' to '+', '/' and '=' respectively.
    return replace(".", "+")
        .replace("_", "/")
        .replace("-", "=")
}

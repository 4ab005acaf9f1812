/*
 * Runs a JavaScript string in a web view, ignoring any result.
 */
package com.cynotor.webview.communication.domain.usecase

interface EvaluateJavascriptUseCase {
    fun evaluate(script: String)
}

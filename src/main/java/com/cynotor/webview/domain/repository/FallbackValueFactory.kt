/*
 * Creates a value from a nullable context; a null result is allowed.
 */
package com.cynotor.webview.domain.repository

fun interface FallbackValueFactory<T, CONTEXT> {
    fun create(context: CONTEXT?): T?
}

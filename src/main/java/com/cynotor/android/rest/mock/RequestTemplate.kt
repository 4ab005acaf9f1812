/*
 * Method and URL a request must match; the URL may carry a query after "?".
 */
package com.cynotor.android.rest.mock

data class RequestTemplate(
    val url: String,
    val method: String,
)

package com.cynotor.android.rest.mock

/**
 * Response answered for a matched request template: status code and JSON body.
 */
data class ResponseTemplate(
    val statusCode: Int,
    val body: String?
)

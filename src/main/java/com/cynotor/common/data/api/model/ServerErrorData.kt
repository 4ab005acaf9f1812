/*
 * Pairs a ServerError with its HTTP method, URL and status code.
 */
package com.cynotor.common.data.api.model

import com.cynotor.android.entities.ServerError

data class ServerErrorData(
    val serverError: ServerError,
    val httpMethod: String,
    val url: String,
    val statusCode: Int
)

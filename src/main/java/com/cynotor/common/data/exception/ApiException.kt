/*
 * Carries a failed API call's status code, parsed errors, endpoint and optional raw error body,
 * all folded into the message.
 */
package com.cynotor.common.data.exception

import com.cynotor.common.data.api.model.ErrorEntity

open class ApiException(
    override val cause: Throwable,
    val statusCode: Int,
    val apiErrors: List<ErrorEntity>,
    val url : String,
    val errorBody: String? = null,
) : Exception("API exception - cause=$cause, endpoint=$url, statusCode=$statusCode, apiErrors=$apiErrors)")

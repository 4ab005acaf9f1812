/*
 * Wraps an optional cause and prefixes its message with the endpoint.
 */
package com.cynotor.common.data.exception

class NetworkException(
    cause : Throwable?,
    url : String) : Exception("endpoint: $url | ${cause?.toString() ?: ""}",cause)

/*
 * Wraps the original exception as its cause and is tagged as MappedException.
 */
package com.cynotor.common.data.exception

class UnprocessableEntityException(
    private val originalException: Throwable,
) : Exception("Unprocessable entity exception: $originalException", originalException),
    MappedException

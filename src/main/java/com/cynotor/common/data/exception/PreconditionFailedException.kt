/*
 * Wraps the original exception as its cause, with an optional error code, and is tagged
 * MappedException.
 */
package com.cynotor.common.data.exception

class PreconditionFailedException(
    private val originalException: Throwable,
    val errorCode: String?
) : Exception("Precondition failed exception: $originalException", originalException),
    MappedException

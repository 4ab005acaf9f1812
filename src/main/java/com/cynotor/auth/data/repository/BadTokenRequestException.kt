/*
 * Exception carrying a message plus a required, non-null underlying cause.
 */
package com.cynotor.auth.data.repository

internal class BadTokenRequestException(
    message: String,
    cause: Exception
) : Exception(message, cause)

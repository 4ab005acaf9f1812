/*
 * Wraps a failed token call as an IOException that keeps the original cause.
 */
package com.cynotor.auth.data.repository

import java.io.IOException

class TokenRefreshFailedException(cause: Throwable) : IOException(cause)

/*
 * Replaces a PreconditionFailedException whose errorCode equals home.bridgeReplacementInProgress,
 * compared ignoring case, with BridgeReplacementInProgressException; all other errors pass
 * through.
 */
package com.cynotor.common.domain.errorhandler

import com.cynotor.common.data.exception.PreconditionFailedException
import com.cynotor.installation.data.exception.BridgeReplacementInProgressException

object BridgeReplacementErrorsMapper : ErrorsMapper {

    override fun mapError(originalError: Throwable) = when {
        originalError is PreconditionFailedException &&
                originalError.errorCode.equals("home.bridgeReplacementInProgress", ignoreCase = true)
        -> BridgeReplacementInProgressException(originalError)

        else -> originalError
    }
}

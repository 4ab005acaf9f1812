/*
 * Converts an ApiException whose server message is illegalInstallationProcessState into an
 * IllegalInstallationProcessStateMappedException carrying the expected state; everything else
 * passes through.
 */
package com.cynotor.common.domain.errorhandler

import com.cynotor.common.data.exception.ApiException
import com.cynotor.common.data.exception.getServerErrorInstallationStatus
import com.cynotor.common.data.exception.getServerErrorMessage
import com.cynotor.installation.data.exception.InstallationMappedException

object InstallationErrorsMapper : ErrorsMapper {

    /**
     * The expected state is the server's installation status with underscores turned into spaces,
     * so A_B becomes A B; a missing status defaults to START.
     */
    override fun mapError(originalError: Throwable) = when (originalError) {
        is ApiException -> when (originalError.getServerErrorMessage()) {
            "illegalInstallationProcessState" ->
                InstallationMappedException.IllegalInstallationProcessStateMappedException(originalError,
                        originalError.getServerErrorInstallationStatus()?.value?.replace("_", " ") ?: "START")

            else -> originalError
        }

        else -> originalError
    }
}

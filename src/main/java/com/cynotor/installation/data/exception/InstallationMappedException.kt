/*
 * Carries an installation step rejected because the process was in another state. The wrapped
 * throwable appears only in the message text.
 */
package com.cynotor.installation.data.exception

import com.cynotor.common.data.exception.MappedException

sealed class InstallationMappedException(override val message: String?, private val originalException: Throwable?) :
    Exception(message),
    MappedException {

    /**
     * expectedState is public, so handlers can read it without parsing the message.
     */
    class IllegalInstallationProcessStateMappedException(originalException: Throwable, val expectedState: String) :
        InstallationMappedException(
            "Illegal installation process state: $originalException, expectedState: $expectedState",
            originalException
        )
}

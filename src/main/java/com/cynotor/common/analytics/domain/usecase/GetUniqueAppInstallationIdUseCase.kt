/*
 * Declares a single call that returns this installation's identifier, creating one if needed.
 */
package com.cynotor.common.analytics.domain.usecase

interface GetUniqueAppInstallationIdUseCase {
    fun getOrCreateId(): String
}

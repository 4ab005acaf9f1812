/*
 * Returns the installation id held by the repository. Only when the repository yields null does it
 * generate a random UUID string, store it and return it.
 */
package com.cynotor.common.analytics.domain.usecase

import com.cynotor.common.analytics.domain.repository.UniqueAppInstallationIdRepository
import java.util.UUID

class GetUniqueAppInstallationIdUseCaseImpl(
    private val uniqueAppInstallationIdRepository: UniqueAppInstallationIdRepository
) : GetUniqueAppInstallationIdUseCase {

    override fun getOrCreateId(): String {
        var uniqueAppInstallationId = uniqueAppInstallationIdRepository.get()
        if (uniqueAppInstallationId == null) {
            uniqueAppInstallationId = UUID.randomUUID().toString()
            // The id is stored before it is returned, so a later get can give back this same value
            // instead of a new one.
            uniqueAppInstallationIdRepository.setInstallationId(uniqueAppInstallationId)
        }
        return uniqueAppInstallationId
    }
}

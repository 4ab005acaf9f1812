/*
 * Holds the installation list in memory inside a reactive publisher, starting empty.
 */
package com.cynotor.installation.data.repository

import com.cynotor.android.rest.model.installation.Installation
import com.cynotor.common.data.repository.IReactiveDataPublisher
import com.cynotor.common.data.repository.ReactiveDataPublisher
import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.model.toOptional

class InstallationsRepositoryInMemory : InstallationsRepository {

    /**
     * This is the only state. Save and clear both publish a new value, and reads take the
     * publisher's current value.
     */
    private val installationListPublisher: IReactiveDataPublisher<Optional<List<Installation>>>
        = ReactiveDataPublisher(emptyOptional())

    override fun clear() {
        installationListPublisher.publish(emptyOptional())
    }

    /**
     * An Optional wrapping null stands for no stored list. It is used both for the initial value
     * and by clear.
     */
    private fun emptyOptional() = Optional<List<Installation>>(null)

    override fun saveInstallations(installations: List<Installation>) {
        installationListPublisher.publish(installations.toOptional())
    }

    override fun getInstallations(): Optional<List<Installation>> {
        return installationListPublisher.value
    }
}

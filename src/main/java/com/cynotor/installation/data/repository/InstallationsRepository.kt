/*
 * Contract for storing a list of installations and reading it back as an Optional, which can be
 * empty when nothing is stored.
 */
package com.cynotor.installation.data.repository

import com.cynotor.android.rest.model.installation.Installation
import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.repository.Repository

interface InstallationsRepository : Repository {
    fun saveInstallations(installations: List<Installation>)
    fun getInstallations(): Optional<List<Installation>>
}

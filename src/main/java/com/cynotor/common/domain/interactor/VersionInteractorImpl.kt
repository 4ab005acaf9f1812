/*
 * Supplies a fixed version name and version code, returned unchanged on every access.
 */
package com.cynotor.common.domain.interactor

import com.cynotor.common.domain.repository.StringRepository

class VersionInteractorImpl(
    private val stringRepository: StringRepository
) : VersionInteractor {
    override val versionName: String
        get() = "9.9.0"

    override val versionCode: Int
        get() = 1600909003
}

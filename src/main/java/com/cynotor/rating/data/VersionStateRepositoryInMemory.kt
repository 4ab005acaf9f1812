package com.cynotor.rating.data

import com.cynotor.android.controllers.VersionState
import com.cynotor.rating.domain.repository.VersionStateRepository

/**
 * Implementation of [VersionStateRepository] where it is not persisted and
 * is instead held in memory.
 */
internal class VersionStateRepositoryInMemory : VersionStateRepository {

    /**
     * This is not persisted, so every process start begins at UNKNOWN. Both isFirstLaunch and
     * isAppUpdated read false until versionState is set.
     */
    private var versionStateValue: VersionState = VersionState.UNKNOWN

    override var versionState: VersionState
        get() = versionStateValue
        set(value) {
            versionStateValue = value
        }

    override val isFirstLaunch: Boolean
        get() = versionState == VersionState.NEW_INSTALL

    override val isAppUpdated: Boolean
        get() = versionState == VersionState.MAJOR_UPDATE

}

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
     * isAppUpdated read false until the version state is set.
     */
    private var versionStateValue: VersionState = VersionState.UNKNOWN

    override fun getVersionState(): VersionState = versionStateValue

    override fun setVersionState(state: VersionState) {
        versionStateValue = state
    }

    override fun isFirstLaunch(): Boolean = versionStateValue == VersionState.NEW_INSTALL

    override fun isAppUpdated(): Boolean = versionStateValue == VersionState.MAJOR_UPDATE

}

/*
 * Reads and stores the app's version state and answers first-launch and app-updated checks.
 */
package com.cynotor.rating.domain.repository

import com.cynotor.android.controllers.VersionState

interface VersionStateRepository {
	fun getVersionState(): VersionState
	fun setVersionState(state: VersionState)
	fun isAppUpdated(): Boolean
	fun isFirstLaunch(): Boolean
}

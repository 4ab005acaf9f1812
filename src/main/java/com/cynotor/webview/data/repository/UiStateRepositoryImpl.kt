/*
 * Keeps the current UI component state in a BehaviorSubject that starts from a default, so each
 * new observer gets the latest state at once. save merges a partial update into the stored state
 * and publishes the result. observe exposes the state as a read-only stream. In debuggable builds
 * the default orientation is portrait; in all other builds it is auto.
 */
package com.cynotor.webview.data.repository

import com.cynotor.common.domain.repository.AppConfiguration
import com.cynotor.webview.domain.model.ScreenOrientationPayload
import com.cynotor.webview.domain.model.UIComponentStatePayload
import com.cynotor.webview.domain.repository.UiStateRepository
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

internal class UiStateRepositoryImpl(
    private val appConfiguration: AppConfiguration,
) : UiStateRepository {

    private val _uiState: BehaviorSubject<UIComponentStatePayload> = BehaviorSubject.createDefault(createDefaultState())
    /**
     * Callers get the Observable type, so only save can push new states.
     */
    private val uiState: Observable<UIComponentStatePayload> = _uiState

    override fun save(uiState: UIComponentStatePayload) {
        // Take whatever we don't have from the payload, and fill it with the value from the store as fallback
        val updatedUiState = _uiState.value?.run {
            uiState.copy(
                displayBottomBar = uiState.displayBottomBar ?: displayBottomBar,
                screenOrientation = uiState.screenOrientation ?: screenOrientation,
                statusBarStyle = uiState.statusBarStyle ?: statusBarStyle,
            )
        } ?: uiState

        _uiState.onNext(updatedUiState)
    }

    override fun observe(): Observable<UIComponentStatePayload> {
        return uiState
    }

    private fun createDefaultState(): UIComponentStatePayload = UIComponentStatePayload(
        displayBottomBar = true,
        statusBarStyle = null,
        displaySettingsBadge = false,
        activeBottomBarTab = null,
        screenOrientation = getDefaultOrientationBasedOnBuildType()
    )

    private fun getDefaultOrientationBasedOnBuildType(): ScreenOrientationPayload {
        return if (appConfiguration.isDebuggable) {
            // During development, the orientation should be locked (by default)
            ScreenOrientationPayload.PORTRAIT
        } else {
            // All other builds should have auto rotation on startup.
            ScreenOrientationPayload.AUTO
        }
    }

}

/*
 * Groups UI state settings; every field except displaySettingsBadge is nullable, so it may be
 * absent.
 */
package com.cynotor.webview.domain.model

data class UIComponentStatePayload (
    val displayBottomBar: Boolean?,
    val statusBarStyle: StatusBarStylePayload?,
    val displaySettingsBadge: Boolean,
    val activeBottomBarTab: String?,
    val screenOrientation: ScreenOrientationPayload?
)

/*
 * Applies UI state requested by the web app to the hosting activity. This covers status and
 * navigation bar styles, whether the section's web view is enabled, and screen orientation with
 * matching system bar visibility. handleComponentState runs these three steps in that order on
 * every payload, and a null payload field leaves that aspect unchanged. The class remembers the
 * last bottom-bar flag it received, so the fragment is toggled only when that flag changes. One
 * instance must be reused across payloads for this to work.
 */
package com.cynotor.webview.domain.usecase

import android.content.pm.ActivityInfo
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.appcompat.app.AppCompatActivity
import com.cynotor.common.domain.repository.AppConfiguration
import com.cynotor.common.domain.usecase.IsDarkModeEnabledUseCase
import com.cynotor.common.ui.statusbar.StatusBarContentStyle
import com.cynotor.common.ui.statusbar.toStatusBarStyle
import com.cynotor.common.util.NavigationBar
import com.cynotor.common.util.StatusBar
import com.cynotor.common.util.TadoNavigationBar
import com.cynotor.common.util.TransparentNavigationBarOnDarkBg
import com.cynotor.common.util.TransparentNavigationBarOnLightBg
import com.cynotor.common.util.applyNavigationBar
import com.cynotor.common.util.applyStatusBar
import com.cynotor.common.util.applySystemBarStyles
import com.cynotor.webview.domain.model.ScreenOrientationPayload
import com.cynotor.webview.domain.model.UIComponentStatePayload
import com.cynotor.webview.ui.AbstractTadoWebViewFragment

class HandleUiComponentStateChangeUseCase(
    private val isDarkModeEnabled: IsDarkModeEnabledUseCase,
    private val appConfiguration: AppConfiguration
) {
    /**
     * Starts false, so a first payload with displayBottomBar = false makes no fragment call, while
     * true does.
     */
    private var lastDisplayBottomBarReceived: Boolean = false

    fun handleComponentState(
        payload: UIComponentStatePayload,
        activity: AppCompatActivity,
        currentSectionFragment: AbstractTadoWebViewFragment?,
        currentRequestedOrientation: Int,
        requestOrientation: (Int) -> Unit
    ) {
        // Compared against the previous payload's value before anything is updated. A null flag
        // never counts as a change.
        val isBottomBarChanged = payload.displayBottomBar != null &&
                lastDisplayBottomBarReceived != payload.displayBottomBar
        payload.statusBarStyle?.let { statusBarStylePayload ->
            val style = statusBarStylePayload.toStatusBarStyle()

            // A visible bottom bar gets the dark-mode-aware bar built from the activity. Otherwise
            // the bar is transparent and chosen to suit the status bar content: light content
            // implies a dark background.
            val navBar: NavigationBar = when {
                payload.displayBottomBar == true -> TadoNavigationBar(
                    activity,
                    isDarkModeEnabled.isDarkModeEnabled()
                )

                style.content == StatusBarContentStyle.LIGHT -> TransparentNavigationBarOnDarkBg
                else -> TransparentNavigationBarOnLightBg
            }

            // Up to Android 10 both bars go through one combined call. Newer versions apply the
            // status bar and navigation bar separately.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                activity.applySystemBarStyles(StatusBar.statusBarForStyle(style), navBar)
            } else {
                activity.applyStatusBar(StatusBar.statusBarForStyle(style))
                activity.applyNavigationBar(navBar)
            }
        }

        // The fragment's web view ends up enabled exactly when the bottom bar is shown.
        if (isBottomBarChanged) {
            lastDisplayBottomBarReceived = payload.displayBottomBar == true
            currentSectionFragment?.setWebViewEnabled(lastDisplayBottomBarReceived)
        }

        // Orientation runs last, so the system bar visibility it sets comes after the bar styles
        // above.
        applyScreenOrientation(payload.screenOrientation, currentRequestedOrientation, requestOrientation, activity)
    }

    private fun applyScreenOrientation(
        screenOrientation: ScreenOrientationPayload?,
        currentRequestedOrientation: Int,
        requestOrientation: (Int) -> Unit,
        activity: AppCompatActivity
    ) {
        screenOrientation?.let {
            when (it) {
                // Unlike the other cases, AUTO requests an orientation on every payload. In
                // debuggable builds it locks to portrait instead of leaving orientation
                // unspecified.
                ScreenOrientationPayload.AUTO -> {
                    if (appConfiguration.isDebuggable) {
                        requestOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    } else {
                        requestOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    }
                    showSystemBars(activity)
                }
                ScreenOrientationPayload.LANDSCAPE -> {
                    // Skipped when landscape is already requested, so repeated LANDSCAPE payloads
                    // do not hide the bars again.
                    if (currentRequestedOrientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                        requestOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
                        hideSystemBars(activity)
                    }
                }
                ScreenOrientationPayload.PORTRAIT -> {
                    // Same guard: bars are restored only when switching into portrait.
                    if (currentRequestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        requestOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        restoreSystemBars(activity)
                    }
                }
            }
        }
    }

    /**
     * From API 30 the insets controller is used: content draws edge to edge, and hidden bars
     * reappear temporarily on swipe. Older versions use immersive-sticky flags for the same
     * effect.
     */
    private fun hideSystemBars(activity: AppCompatActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.window.setDecorFitsSystemWindows(false)
            val controller = activity.window.insetsController
            controller?.let {
                it.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    /**
     * Shows both bars. Below API 30 it keeps the layout-fullscreen flags, so content may still
     * draw behind the bars, unlike restoreSystemBars.
     */
    private fun showSystemBars(activity: AppCompatActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.window.setDecorFitsSystemWindows(true)
            val controller = activity.window.insetsController
            controller?.show(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
        } else {
            activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }

    /**
     * Below API 30 this clears every system UI flag, undoing both the hide flags and the layout
     * flags set by hideSystemBars.
     */
    private fun restoreSystemBars(activity: AppCompatActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.window.setDecorFitsSystemWindows(true)
            val controller = activity.window.insetsController
            controller?.show(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
        } else {
            activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
    }
}

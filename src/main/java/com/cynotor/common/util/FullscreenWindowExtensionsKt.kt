/*
 * Reads system bar sizes and sets up edge-to-edge windows with chosen bar colors and icon
 * contrast. The two apply-both functions first reset the decor view flags to
 * FullscreenWindowFlags. They then style the status bar and then the navigation bar, which may add
 * the hide-navigation layout flag on top of that reset. Each function does nothing when the
 * activity has no window.
 */
package com.cynotor.common.util

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager

import androidx.core.view.WindowInsetsControllerCompat

/**
 * On API 30 and later, this is the bottom inset of the navigation bars taken from the current
 * window metrics. On earlier versions it is the real display height minus the usable height: 2340
 * minus 2214 gives 126, and the result is 0 when the usable height is not smaller.
 */
fun Context.getNavigationBarHeight(): Int = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val windowMetrics = wm.currentWindowMetrics
        windowMetrics.windowInsets.getInsets(WindowInsets.Type.navigationBars()).bottom
    }

    else -> {
        val display = (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val usableSize = Point()
        val realSize = Point()
        if (display != null) {
            display.getSize(usableSize)
            display.getRealSize(realSize)
        }
        if (usableSize.y < realSize.y) {
            realSize.y - usableSize.y
        } else 0
    }
}

fun Context.getStatusBarHeight(): Int {
    var result = 0
    // Looks up the platform dimension by name. The result stays 0 when no such resource id exists.
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0) {
        result = resources.getDimensionPixelSize(resourceId)
    }
    return result
}

/**
 * True only when bit 0x400 of the decor view's system UI flags is set, since the masked value then
 * equals 1024. False when there is no window or decor view.
 */
fun Activity.isFullscreen() =
    window?.decorView?.systemUiVisibility?.let { it and 0x00000400 == 1024 } ?: false

fun Activity.applySystemBarStyles(statusBar: StatusBar, navigationBar: NavigationBar) {
    window?.decorView?.run {
        systemUiVisibility = FullscreenWindowFlags
        applyStatusBar(statusBar)
        applyNavigationBar(navigationBar)
    }
}

/**
 * Makes both bars transparent with color 0 and draws the navigation bar over the content. darkMode
 * marks both backgrounds as dark, which gives light icons.
 */
fun Activity.applySystemBars(darkMode: Boolean) {
    window?.decorView?.run {
        systemUiVisibility = FullscreenWindowFlags
        applyStatusBar(StatusBar(0, darkMode))
        applyNavigationBar(NavigationBar(true, 0, darkMode))
    }
}

/**
 * The hide-navigation flag is only ever added with OR, so a later call with placeAboveWindow false
 * leaves it set until the flags are replaced.
 */
fun Activity.applyNavigationBar(navigationBar: NavigationBar) {
    window?.let { _window ->
        _window.decorView?.let { _ ->

            if (navigationBar.placeAboveWindow) {
                // Lets the navigation bar be placed above window content.
                _window.decorView.systemUiVisibility =
                    _window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            }
            window?.navigationBarColor = navigationBar.color;

            // A true light-appearance value requests dark icons, so it is the inverse of
            // darkBackground.
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars =
                !navigationBar.darkBackground
        }
    }

}

fun Activity.applyStatusBar(statusBar: StatusBar) {
    window?.let { _window ->
        _window.statusBarColor = statusBar.color

        // Inverted for the same reason as the navigation bar: on a dark background the icons
        // should be light.
        WindowInsetsControllerCompat(_window, _window.decorView).isAppearanceLightStatusBars =
            !statusBar.darkBackground
    }
}

/**
 * Both apply-both functions assign this value instead of ORing it in, so every other system UI
 * flag that was set before is cleared.
 */
private const val FullscreenWindowFlags: Int =
    // Stabilize layout to avoid content jumping when view is shown or hidden.
    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
        // The activity draws the content as if it covered the whole screen.
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

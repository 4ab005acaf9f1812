/*
 * Passes the current dark mode flag to applySystemBars as each of six listed activity types is
 * created. The flag is read on every creation, so a changed setting reaches the next activity
 * created, not ones already open. Activities of other types are left untouched, and every other
 * lifecycle callback is empty.
 */
package com.cynotor.android.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.cynotor.common.domain.usecase.IsDarkModeEnabledUseCase
import com.cynotor.common.util.applySystemBars
import com.cynotor.demo.ui.DemoWebViewActivity
import com.cynotor.home.ui.screen.HomeActivity
import com.cynotor.initialsetup.ui.screen.InitialSetupWebViewActivity
import com.cynotor.installation.ui.wr.WifiDeviceInstallationFlowWebViewActivity
import com.cynotor.partner.ui.screen.PartnerUserConsentWebViewActivity
import com.cynotor.webview.ui.TadoWebViewActivity

class WindowConfigurationActivityLifecycleCallbacks(private val isDarkModeEnabledUseCase: IsDarkModeEnabledUseCase) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // The when has no else branch, so an unlisted activity gets no call. Because every branch
        // makes the same call, the order of the is checks does not change the result, even if one
        // listed class extends another. A new screen needs its own branch here.
        when (activity) {
            is HomeActivity ->
                activity.applySystemBars(isDarkModeEnabledUseCase.isDarkModeEnabled())
            is DemoWebViewActivity ->
                activity.applySystemBars(isDarkModeEnabledUseCase.isDarkModeEnabled())
            is InitialSetupWebViewActivity ->
                activity.applySystemBars(isDarkModeEnabledUseCase.isDarkModeEnabled())
            is PartnerUserConsentWebViewActivity ->
                activity.applySystemBars(isDarkModeEnabledUseCase.isDarkModeEnabled())
            is WifiDeviceInstallationFlowWebViewActivity ->
                activity.applySystemBars(isDarkModeEnabledUseCase.isDarkModeEnabled())
            is TadoWebViewActivity ->
                activity.applySystemBars(isDarkModeEnabledUseCase.isDarkModeEnabled())
        }
    }
    override fun onActivityStarted(activity: Activity) {
    }
    override fun onActivityResumed(activity: Activity) {
    }
    override fun onActivityPaused(activity: Activity) {
    }
    override fun onActivityStopped(activity: Activity) {
    }
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }
    override fun onActivityDestroyed(activity: Activity) {
    }
}

/*
 * Forces each newly created activity into portrait orientation, but only when the app
 * configuration reports a debuggable build. This takes effect only once the class is registered as
 * activity lifecycle callbacks on the Application.
 */
package com.cynotor.android.app

import android.app.Activity
import android.app.Application
import android.content.pm.ActivityInfo
import android.os.Bundle
import com.cynotor.common.domain.repository.AppConfiguration

class OrientationActivityLifecycleCallbacks(
    private val appConfiguration: AppConfiguration
): Application.ActivityLifecycleCallbacks{
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // Checked per activity at creation; when false, the activity keeps whatever orientation it
        // requests itself.
        if (appConfiguration.isDebuggable) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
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
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
    override fun onActivityDestroyed(activity: Activity) {
    }
}

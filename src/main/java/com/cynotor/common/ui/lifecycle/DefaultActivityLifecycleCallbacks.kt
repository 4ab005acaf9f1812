package com.cynotor.common.ui.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * This is a default implementation of `ActivityLifecycleCallbacks` to avoid the need to override all
 * of the methods of the `ActivityLifecycleCallbacks` interface.
 */
open class DefaultActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * Every callback is a no-op returning Unit, so subclasses of this open class override only the
     * events they need.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}

/*
 * Installs a process-wide uncaught exception handler that turns a NoHomeSelectedException into a
 * forced logout. setup must run once with the Application. It keeps the previous default handler,
 * remembers the latest created non-logout activity through a weak reference and installs
 * handleUncaughtException. On a match, the handler finishes that activity if it is alive. It then
 * logs out through a use case fetched from Koin, starts the logout screen from the activity or
 * else the application, and kills the process. Other exceptions go to the previous handler.
 */
package com.cynotor.home.domain.errorhandler

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.cynotor.common.data.repository.NoHomeSelectedException
import com.cynotor.login.domain.usecase.LogoutUserUseCase
import com.cynotor.logout.ui.screen.LogoutActivity
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import org.koin.core.component.KoinComponent
import com.cynotor.android.utils.Snitcher

/**
 * Handles [NoHomeSelectedException]s. Logs out the user and shows the logout screen.
 * Needs to be setup in [setup].
 * Exceptions that are not NoHomeSelectedException will be delegated to the previous uncaught
 * exception handler.
 */
object NoHomeSelectedErrorHandler : KoinComponent {

    private const val EXIT_STATUS_CODE = 10

    fun setup(application: Application) {
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        // Keep track of last activity created
        val lastActivityCreated = Ref.ObjectRef<WeakReference<Activity>?>()
        // Starts with an empty reference so get() yields null until the first activity is created.
        lastActivityCreated.element = WeakReference(null)
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // The logout screen is never recorded, so this handler never finishes it.
                if (activity::class.java != LogoutActivity::class.java)
                    lastActivityCreated.element = WeakReference(activity)
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(
                activity: Activity,
                outState: Bundle,
            ) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })

        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            handleUncaughtException(lastActivityCreated, application, defaultHandler, t, e)
        }
    }

    fun handleUncaughtException(
        lastActivityCreated: Ref.ObjectRef<WeakReference<Activity>?>,
        application: Application,
        defaultHandler: Thread.UncaughtExceptionHandler?,
        t: Thread?,
        e: Throwable,
    ) {
        val lastActivity = lastActivityCreated.element?.get()

        // Only the exception and its direct cause are checked. A NoHomeSelectedException wrapped
        // two layers deep goes to the previous handler.
        if (e is NoHomeSelectedException || e.cause is NoHomeSelectedException) {
            if (lastActivity != null) {
                Snitcher.getInstance().log("NoHomeSelectedException handled with last activity")
                // Clearing the reference makes any later handling in this process fall back to the
                // application context.
                lastActivityCreated.element?.clear()
                // Finish the last activity before opening the logout screen and killing the process.
                if (!lastActivity.isDestroyed && !lastActivity.isFinishing) {
                    lastActivity.finish()
                }
                logoutAndShowLogoutScreen(lastActivity)
            } else {
                Snitcher.getInstance().log("NoHomeSelectedException handled with application context")
                logoutAndShowLogoutScreen(application)
            }
            // Runs on both branches, so the process does not survive a handled
            // NoHomeSelectedException.
            exitProcess()
        } else {
            // If no handler was installed before setup, the exception ends here with nothing done.
            defaultHandler?.uncaughtException(t, e)
        }
    }

    fun logoutAndShowLogoutScreen(context: Context) {
        // Koin must already be started, because the use case is resolved at crash time.
        val logoutUserUseCase: LogoutUserUseCase = getKoin().get()
        logoutUserUseCase.logout("no home selected")
        context.startActivity(LogoutActivity.createIntent(context))
    }

    fun exitProcess() {
        // killProcess normally ends the process at once. System.exit and the throw after it make
        // sure this method never returns normally.
        android.os.Process.killProcess(android.os.Process.myPid())
        System.exit(EXIT_STATUS_CODE)
        throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
    }
}

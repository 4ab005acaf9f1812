/*
 * Runs the launch screen. It keeps the system splash up while startup checks run, then turns the
 * view model's destination into a route to the next screen. onCreate starts background hooks,
 * installs the splash and registers the error observer. Each onResume then runs the checks in
 * order: network, then the logout flag, then Play services and the Sacc Wi-Fi check, and finally
 * the destination lookup. The shared flags hasError and splashTimerElapsed are set by errors or by
 * the timer, and either one ends the splash. Every failure path ends in a dialog that restarts the
 * screen in a fresh task or closes it.
 */
package com.cynotor.startup.ui

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.distinctUntilChanged
import com.cynotor.R
import com.cynotor.android.installation.error.RetryOnErrorExecutor
import com.cynotor.android.utils.Snitcher
import com.cynotor.android.utils.Util
import com.cynotor.common.analytics.domain.constants.Analytics
import com.cynotor.common.analytics.domain.repository.AnalyticsRepository
import com.cynotor.common.data.exception.NetworkException
import com.cynotor.common.data.repository.LogoutInProgressFlagRepository
import com.cynotor.common.domain.errorhandler.ErrorWithOptionalCallback
import com.cynotor.common.domain.model.DeepLinkingNavigationIntention
import com.cynotor.common.domain.model.EventWithData
import com.cynotor.common.ui.ServiceUnavailableErrorDialog
import com.cynotor.common.ui.errorpresenter.ErrorDialogPresenter
import com.cynotor.common.ui.navigation.deeplinking.DeepLinkingRouter
import com.cynotor.common.util.SpecificEventObserver
import com.cynotor.common.util.runDelayed
import com.cynotor.home.ui.HomeRouter
import com.cynotor.login.domain.model.StartupNavigationDestination
import com.cynotor.logout.ui.screen.LogoutActivity
import com.cynotor.startup.domain.StartupHook
import com.cynotor.startup.viewmodel.StartupViewModel
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.intentFor
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

/**
 * Implements RetryOnErrorExecutor, so error handling elsewhere can call restartActivity and
 * markError on it.
 */
internal class StartupActivity : AppCompatActivity(), RetryOnErrorExecutor {
    companion object {
        private const val SPLASH_MAX_DURATION_MS = 5000L
        private const val FROM_NOTIFICATION_KEY = "FROM_NOTIFICATION"

        /**
         * The result matches any existing request-code-0 PendingIntent for the same intent.
         * FLAG_UPDATE_CURRENT makes that existing one take the new extras, and FLAG_IMMUTABLE
         * stops the sender from filling in the intent.
         */
        fun getActivityPendingIntent(context: Context): PendingIntent {
            val intentToLaunch = context.intentFor<StartupActivity>()
            return PendingIntent.getActivity(
                context,
                0,
                intentToLaunch,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        /**
         * With a null url this gives the same plain launch intent as getActivityPendingIntent.
         * Otherwise the URL becomes the intent data with ACTION_VIEW, plus the flag that
         * trackNotificationIfNeeded later reads.
         */
        fun getDeepLinkPendingIntent(context: Context, url: String?): PendingIntent {
            val startIntent = context.intentFor<StartupActivity>()
            if (url != null) {
                startIntent.apply {
                    data = Uri.parse(url)
                    action = Intent.ACTION_VIEW
                    putExtra(FROM_NOTIFICATION_KEY, true)
                }
            }
            return PendingIntent.getActivity(
                context,
                0,
                startIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        /**
         * When clearBackStack is true, the existing task is cleared and this activity starts as
         * the root of a new one.
         */
        fun createIntent(context: Context, clearBackStack: Boolean) = Intent(context, StartupActivity::class.java).apply {
            if (clearBackStack) {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }

    val router: StartupRouter by inject()
    private val analyticsRepository: AnalyticsRepository by inject()
    val viewModel: StartupViewModel by viewModel()
    val startupHooks: List<StartupHook> by inject()
    private val homeRouter: HomeRouter by inject()
    val deepLinkingRouter: DeepLinkingRouter by inject()
    /**
     * The named qualifier picks the network error presenter, and parametersOf hands this activity
     * to its definition.
     */
    private val errorDialogPresenter: ErrorDialogPresenter by inject(named("networkErrorDialogPresenter")) {
        parametersOf(this)
    }
    /**
     * Only ever set to true within one instance. Only restartActivity, which builds a new
     * instance, starts again from false.
     */
    private var hasError = false
    private var splashTimerElapsed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        Snitcher.getInstance().logger().toLogcat().log(Log.DEBUG, "startup_debug_tag", "StartupActivity onCreate started")
        // Started before super.onCreate on a background thread. Nothing waits for the hooks to
        // finish before the checks or navigation begin.
        runStartupHooksInBackground()
        // Must run before super.onCreate. If it throws, the error is marked and splashScreen is
        // null, so no keep-on-screen condition is set.
        val splashScreen = try {
            installSplashScreen()
        } catch (e: Exception) {
            Snitcher.getInstance().logException("Could not apply api 31 splash screen", e)
            markError()
            null
        }
        super.onCreate(savedInstanceState)

        Util.unbindProcessFromNetwork(this)

        startSplashTimer()

        // Worked out once here and never refreshed. If it is false, the keep condition is false
        // from the start and the splash leaves immediately.
        val connectedToSacc = (viewModel.isGooglePlayServicesSupported(this) && viewModel.isConnectedToSaccWifi())

        splashScreen?.setKeepOnScreenCondition {
            // this should return "true" while the app is in the starting screen and it should keep the splash screen spinning
            // this also checks if an error was detected already or if the splash timer already elapsed
            !hasError && !splashTimerElapsed && connectedToSacc
        }
        setContentView(R.layout.activity_startup)

        viewModel.registerLifecycleOwner(this)
        Snitcher.getInstance().logger().log("Custom splash created")
        // Registered once per instance. Error events from any later step in this activity's
        // lifecycle end in showNetworkError.
        observeNavigation()
        Snitcher.getInstance().logger().toLogcat().log(Log.DEBUG, "startup_debug_tag", "StartupActivity onCreate finished")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so the next proceedToNextScreen reads the newest launch data,
        // such as a deep link.
        setIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // Releases the check started by validateRequirements. onResume starts the whole sequence
        // again.
        viewModel.releaseSaccWifiCheck()
    }

    override fun onResume() {
        Snitcher.getInstance().logger().toLogcat().log(Log.DEBUG, "startup_debug_tag", "StartupActivity onResume started")
        super.onResume()
        // Runs on every resume, so coming back to this screen repeats the checks and the
        // navigation.
        if (viewModel.isNetworkConnected()) {
            checkLogoutAndProceed()
        } else {
            Snitcher.getInstance().logger().toLogcat().info("No internet on startup")
            showNetworkError()
        }
        Snitcher.getInstance().logger().toLogcat().log(Log.DEBUG, "startup_debug_tag", "StartupActivity onResume finished")
    }

    fun checkLogoutAndProceed() {
        // While a logout is flagged, control goes to LogoutActivity and no destination is loaded.
        // User properties are tracked on both branches.
        if (LogoutInProgressFlagRepository.isLogoutInProgress(this)) {
            Snitcher.getInstance().logger().log("Logout in progress")
            startActivity(LogoutActivity.createIntent(this))
        } else {
            validateRequirements {
                viewModel.updateOldAppData()
                proceedToNextScreen()
            }
        }

        val configuration = resources.configuration
        viewModel.trackUserProperties(configuration)
    }

    fun trackNotificationIfNeeded(intention: DeepLinkingNavigationIntention?) {
        if (intention != null) {
            // True only for intents built by getDeepLinkPendingIntent with a non-null url. A
            // missing scheme would be logged as the text "null".
            val isFromNotification = intent.getBooleanExtra(FROM_NOTIFICATION_KEY, false)

            if (isFromNotification) {
                analyticsRepository.logAnalyticsEvent(Analytics.Notification.ShowNotification(intent.scheme.toString()))
            }
        }
    }

    fun observeNavigation() {
        // Every error event is logged and shown as the network error dialog, whatever its type.
        viewModel.errorHandler.errorEvent.observe(this, SpecificEventObserver { data: EventWithData<ErrorWithOptionalCallback> ->
            val errorHandlerModel = data.payload
            Snitcher.getInstance().logException(errorHandlerModel.error)
            showNetworkError()
        })
    }

    fun proceedToNextScreen() {
        Snitcher.getInstance().logger().toLogcat().log(Log.DEBUG, "startup_debug_tag", "StartupActivity proceedToNextScreen started")
        Snitcher.getInstance().logger().log("Transitioning to next screen")

        val intent = intent

        // This only starts the lookup. The result comes back through navigationDestination,
        // observed below.
        viewModel.loadStartupNavigation(this, intent)


        // A new observer is added on each call. Removing all observers after the first delivered
        // value means each call navigates at most once.
        viewModel.navigationDestination.distinctUntilChanged().observe(this) { destination ->
            Snitcher.getInstance().logger().toLogcat().log(Log.DEBUG, "startup_debug_tag", "StartupActivity proceedToNextScreen received destination $destination")

            viewModel.navigationDestination.removeObservers(this)
            // Applies the fade animation to the activity transition the router starts next.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            when (destination) {
                StartupNavigationDestination.Onboarding -> {
                    router.openOnboarding(this)
                }

                StartupNavigationDestination.HomeCreation -> {
                    router.openInitialSetup(this)
                }

                StartupNavigationDestination.SelectDevice -> {
                    router.startInstallation(this)
                }

                StartupNavigationDestination.HomeScreen -> {
                    homeRouter.openHomeScreenAsNewTask(this, false)
                }

                StartupNavigationDestination.ServiceUnavailableDialog -> {
                    // Marking the error releases the splash so the dialog can be seen. Retry
                    // restarts this activity in a fresh task.
                    markError()
                    ServiceUnavailableErrorDialog.showIfPossible(this, retryAction = ::restartActivity)
                }

                is StartupNavigationDestination.DeepLink -> {
                    trackNotificationIfNeeded(destination.deeplink)
                    deepLinkingRouter.launchIntents(this, destination.deeplink)
                }
            }
        }
        Snitcher.getInstance().logger().toLogcat().log(Log.DEBUG, "startup_debug_tag", "StartupActivity proceedToNextScreen finished")
    }

    fun validateRequirements(andThen: () -> Unit) {
        Snitcher.getInstance().logger().toLogcat().log(Log.DEBUG, "startup_debug_tag", "StartupActivity validateRequirementsToOpenTheApp started")
        // Without Play services only a log line is written: andThen never runs and no error flag
        // is set. With them, andThen runs from the Wi-Fi check's callback.
        if (viewModel.hasGooglePlayServices(this)){
            viewModel.checkSaccWifiConnection(this) {
                andThen()
                Snitcher.getInstance().logger().toLogcat().log(Log.DEBUG, "startup_debug_tag", "StartupActivity validateRequirementsToOpenTheApp finished")
            }
        } else {
            Snitcher.getInstance().logger().log("Play services check failed")
        }
    }

    /**
     * Once SPLASH_MAX_DURATION_MS has passed the splash screen is no longer kept on screen,
     * even while the app is still loading.
     */
    fun startSplashTimer() {
        runDelayed(SPLASH_MAX_DURATION_MS) {
            splashTimerElapsed = true
        }
    }

    fun runStartupHooksInBackground() {
        doAsync {
            startupHooks.forEach { it.onStartup() }
        }
    }

    fun showNetworkError() {
        // Setting the error first ends the splash. The two callbacks either restart this screen or
        // finish it.
        markError()
        errorDialogPresenter.showError(
            ErrorWithOptionalCallback(
                NetworkException(null, ""),
                { restartActivity() },
                { finish() }
            )
        )
    }

    override fun restartActivity() {
        // Clearing the task and starting a new instance resets both flags and reruns the full
        // startup sequence. finish then ends this instance.
        val intent = Intent(this, StartupActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
        finish()
    }

    override fun markError() {
        hasError = true
    }
}

/*
 * Hosts the onboarding screen and runs sign-in through a browser-based authorization flow
 * coordinated by the view model. Intents built by the companion can carry boolean extras that
 * start login or account creation at once, and incoming URI data is turned into a code/state pair
 * and handed back as the authorization callback. The view model answers through three observed
 * streams: a one-shot URL event that opens the browser, an error event that offers a retry dialog,
 * and a destination that routes the user onward. onCreate binds the layout and registers observers
 * before any intent is handled.
 */
package com.cynotor.login.ui.onboarding

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.cynotor.R
import com.cynotor.android.dialogs.AlertChoiceDialogListener
import com.cynotor.android.dialogs.AlertDialogs
import com.cynotor.common.domain.model.Event
import com.cynotor.common.domain.model.EventWithData
import com.cynotor.common.domain.usecase.IsDarkModeEnabledUseCase
import com.cynotor.common.ui.ServiceUnavailableErrorDialog
import com.cynotor.common.util.BrowserHelper
import com.cynotor.common.util.TadoNavigationBar
import com.cynotor.common.util.TadoStatusBar
import com.cynotor.common.util.applyNavigationBar
import com.cynotor.common.util.applyStatusBar
import com.cynotor.databinding.ActivityAppOnboardingBinding
import com.cynotor.login.domain.model.AfterLoginNavigationDestination
import com.cynotor.login.viewmodel.onboarding.AppOnBoardingActivityViewModel
import com.cynotor.startup.ui.StartupRouter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements the fragment's Callback so login and create-account taps and loading changes from the
 * fragment reach the view model.
 */
class AppOnBoardingActivity : AppCompatActivity(), AppOnBoardingFragment.Callback {

    val activityViewModel: AppOnBoardingActivityViewModel by viewModel()
    private val browserHelper: BrowserHelper by inject()
    internal val startupRouter: StartupRouter by inject()
    val isDarkModeEnabledUseCase: IsDarkModeEnabledUseCase by inject()

    lateinit var dataBinding: ActivityAppOnboardingBinding

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, AppOnBoardingActivity::class.java)

        private const val LOGIN_INTENT = "intent_to_login"

        fun createLoginIntent(context: Context): Intent =
            newIntent(context).putExtra(LOGIN_INTENT, true)

        private const val CREATE_ACCOUNT_INTENT = "intent_to_create_account"

        fun createCreateAccountIntent(context: Context): Intent =
            newIntent(context).putExtra(CREATE_ACCOUNT_INTENT, true)
    }

    /**
     * On first launch only the URI data and the create-account extra are checked; the login extra
     * is read only in onNewIntent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBar(TadoStatusBar(this, isDarkModeEnabledUseCase.isDarkModeEnabled()))
        applyNavigationBar(TadoNavigationBar(this, isDarkModeEnabledUseCase.isDarkModeEnabled()))
        // The binding must exist and get its view model before initialize() subscribes, since the
        // handlers may start authorization immediately.
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_app_onboarding)
        dataBinding.viewModel = activityViewModel
        activityViewModel.registerLifecycleOwner(this)
        initialize()
        handleCreateAccountIntent(intent)
    }

    /**
     * Each stream is observed with this activity as lifecycle owner, and each is routed to its
     * handler by method reference.
     */
    private fun observeViewModel() = with(activityViewModel) {
        authorizeEvent.observe(this@AppOnBoardingActivity, ::handleBrowserEvent)
        onError.observe(this@AppOnBoardingActivity, ::handleConnectionErrorEvent)
        navigationDestination.observe(this@AppOnBoardingActivity, ::handleNavigation)
    }

    fun initialize() {
        observeViewModel()
        handleDeepLink(intent?.data)
    }

    private fun onBrowserClosed(browserResult: Boolean) {}

    override fun onLoginRequested() {
        activityViewModel.startAuthorization()
    }

    override fun onCreateAccountRequested() {
        activityViewModel.startAuthorization(createAccount = true)
    }

    /**
     * Runs when an existing instance receives a new intent; the URI data is checked first, then
     * the login and create-account extras.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleDeepLink(intent.data)
        handleLoginIntent(intent)
        handleCreateAccountIntent(intent)
    }

    override fun onDisplayChanged(isLoading: Boolean) {
        activityViewModel.setLoading(isLoading)
    }

    fun handleCreateAccountIntent(intent: Intent?) {
        // A missing intent, missing extras or absent key all yield false, and comparing with true
        // turns the nullable result into a plain Boolean.
        val createAccountIntent = intent?.extras?.getBoolean(CREATE_ACCOUNT_INTENT, false) == true
        if (createAccountIntent) {
            onCreateAccountRequested()
        }
    }

    fun handleLoginIntent(intent: Intent?) {
        val loginIntent = intent?.extras?.getBoolean(LOGIN_INTENT, false) == true
        if (loginIntent) {
            onLoginRequested()
        }
    }

    fun handleDeepLink(uri: Uri?) {
        // A null pair means the URI is not an authorization callback, so nothing is forwarded.
        val codeStatePair = activityViewModel.buildCodeStatePair(uri)
        if (codeStatePair != null) {
            activityViewModel.handleAuthorizationCallback(this, codeStatePair.code, codeStatePair.state)
        }
    }

    private fun handleBrowserEvent(data: EventWithData<String>?) {
        // The browser opens only when consume() returns true, so the same event is not acted on
        // twice.
        if (data?.consume() == true) {
            browserHelper.openUrl(this, data.payload as String) { onBrowserClosed(it) }
        }
    }

    private fun handleNavigation(destination: AfterLoginNavigationDestination) {
        // The fade transition is set before the next screen is started for every destination.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        when (destination) {
            AfterLoginNavigationDestination.SelectDevice -> startupRouter.startInstallation(this)

            AfterLoginNavigationDestination.HomeCreation -> startupRouter.openInitialSetup(this)

            is AfterLoginNavigationDestination.PendingDeepLink -> startActivity(
                Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(destination.deeplink) },
            )

            // Choosing retry in this dialog restarts authorization through
            // retryServiceUnavailable.
            AfterLoginNavigationDestination.ServiceUnavailableDialog ->
                ServiceUnavailableErrorDialog.showIfPossible(this, ::retryServiceUnavailable)
        }
    }

    private fun retryServiceUnavailable() {
        activityViewModel.startAuthorization()
    }

    private fun handleConnectionErrorEvent(event: Event?) {
        if (event?.consume() == true) {
            // Pending fragment transactions are flushed before the dialog is shown.
            supportFragmentManager.executePendingTransactions()
            showConnectionErrorRetrofit(::retryConnection)
        }
    }

    private fun retryConnection() {
        activityViewModel.startAuthorization()
    }

    fun showConnectionErrorRetrofit(action: () -> Unit) {
        // No dialog is shown once the activity is finishing.
        if (isFinishing) return
        AlertDialogs.showChoiceAlert(
            getString(R.string.installation_error_alert_title),
            getString(R.string.could_not_connect_to_server),
            getString(R.string.alert_retry),
            getString(R.string.alert_cancel),
            this,
            object : AlertChoiceDialogListener {
                override fun onPositiveButtonClicked() {
                    action()
                }

                // Cancel runs no action, so authorization is not restarted.
                override fun onNegativeButtonClicked() {}
            },
        )
    }
}

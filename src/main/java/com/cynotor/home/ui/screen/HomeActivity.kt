/*
 * Hosts the home screen by installing a back-press callback, inflating the data-bound layout,
 * placing the home web view fragment under the "MERGED_HOME" tag, forwarding a deep link, wiring
 * LiveData observers and a Compose Alexa bottom sheet, and reporting an outdated System WebView.
 * Back presses first hide a visible Alexa sheet, then let the web view fragment try to go back,
 * and only then fall through to default handling. Location permission consistency is rechecked on
 * each resume unless ignoreCheckForPermissions is set; the mismatch dialog sets it, and a grant,
 * the negative button or a delayed reset clears it. GPS resolution runs through an activity-result
 * launcher, and its outcome goes to the observer stored by onLocationSettingsChecked.
 */
package com.cynotor.home.ui.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.Fade
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.cynotor.R
import com.cynotor.android.dialogs.AlertChoiceDialogListener
import com.cynotor.android.dialogs.AlertDialogs
import com.cynotor.android.location.LocationPermissionController
import com.cynotor.android.location.OnLocationSettingsChecked
import com.cynotor.android.notifications.NotificationUtil
import com.cynotor.assistant.alexa.ui.screen.AlexaAppLinkingBottomSheet
import com.cynotor.assistant.alexa.ui.viewmodel.AlexaBottomSheetViewModel
import com.cynotor.common.domain.model.Event
import com.cynotor.common.domain.model.EventWithData
import com.cynotor.common.domain.usecase.TrackNonFatalExceptionUseCase
import com.cynotor.common.util.BrowserHelper
import com.cynotor.common.util.StartupProcessProfiler
import com.cynotor.common.util.navigateToFragment
import com.cynotor.databinding.ActivityHomeBinding
import com.cynotor.home.skills.settingpage.domain.GpsResolutionReceiver
import com.cynotor.home.ui.viewmodel.HomeActivityViewModel
import com.cynotor.permissions.domain.ActivityOrFragmentReference
import com.cynotor.permissions.domain.PermissionRequestResult
import com.cynotor.permissions.domain.PermissionsInteractor
import com.cynotor.rating.ui.RateDialogPresenter
import com.cynotor.webview.domain.model.UIComponentStatePayload
import com.cynotor.webview.domain.usecase.HandleUiComponentStateChangeUseCase
import com.cynotor.webview.ui.AbstractTadoWebViewFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

/***
 * Tag identifying the merged home web view.
 */
private val MERGED_HOME_WEBVIEW_TAG = "MERGED_HOME"

/**
 * Implementing GpsResolutionReceiver lets location-settings code start a resolution intent through
 * this activity and be told the outcome through onLocationSettingsResult.
 */
class HomeActivity : AppCompatActivity(), GpsResolutionReceiver {
    /**
     * Both view models come from Koin and are scoped to this activity.
     */
    private val viewModel by viewModel<HomeActivityViewModel>()
    private val alexaViewModel by viewModel<AlexaBottomSheetViewModel>()
    private val browserHelper: BrowserHelper by inject()
    private val rateDialogPresenter: RateDialogPresenter by inject()
    private val startupProcessProfiler: StartupProcessProfiler by inject()
    private val trackNonFatalExceptionUseCase: TrackNonFatalExceptionUseCase by inject()
    /**
     * Registered in a property initializer so that registration happens before the activity is
     * started, as the Activity Result API requires.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            onLocationSettingsResult(it)
        }
    /**
     * Assigned in onCreate; any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var dataBinding: ActivityHomeBinding
    /**
     * Holds one pending listener. Each onLocationSettingsChecked call replaces it, and it is
     * cleared after any resolution result, so a result reaches it at most once.
     */
    private var gpsResolutionSuccessObserver: OnLocationSettingsChecked? = null
    /**
     * While true, onResume skips the location consistency check, so returning from the permission
     * prompt or from app settings does not raise the mismatch dialog again.
     */
    private var ignoreCheckForPermissions = false

    /**
     * Set in onCreate for an Alexa launch intent and read once on the sheet's first launch effect,
     * which resets it so the sheet auto-expands only once.
     */
    private val shouldExpandAlexaBottomSheetAfterLaunch = AtomicBoolean(false)
    private val permissionsInteractor: PermissionsInteractor by inject()
    private val handleUiComponentStateChangeUseCase: HandleUiComponentStateChangeUseCase by inject()

    /**
     * Returns null until the fragment transaction from onCreate has placed the fragment under this
     * tag.
     */
    val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentByTag("MERGED_HOME")

    companion object {
        // Delay used before clearing ignoreCheckForPermissions after a permanent denial.
        private const val ONE_SECOND_IN_MILLIS = 1000L

        // NEW_TASK together with CLEAR_TASK finishes every activity in the existing task before
        // this one starts, making it the root of that task.
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, HomeActivity::class.java)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            return intent
        }

        // Null extras leave the intent exactly as createIntent builds it.
        fun createIntentWithExtras(context: Context, extras: Bundle?): Intent {
            val intent = createIntent(context)
            extras?.let { intent.putExtras(it) }
            return intent
        }

        // With no flags, the activity is pushed onto the caller's current task.
        fun createIntentWithoutFlags(context: Context): Intent =
            Intent(context, HomeActivity::class.java)
    }

    /**
     * Assigned inside the sheet's Compose content on its first composition; handleBackButton and
     * the event observers rely on both being set.
     */
    lateinit var alexaBottomSheetState: ModalBottomSheetState
    lateinit var alexaBottomSheetScope: CoroutineScope

    /**
     * Reports a non-fatal exception if the System WebView is missing or older than 105.0.0.0.
     */
    private fun checkWebViewVersion() {
        val minWebViewVersion = "105.0.0.0"
        // Declared outside the try so the catch block can report what was read; it stays empty
        // when the package lookup throws.
        var webViewVersion = ""

        try {
            val packageName = "com.google.android.webview"
            // A null versionName is treated as empty and reported as not found.
            webViewVersion = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
            if (webViewVersion.isEmpty()) {
                reportWebViewVersionIssue(
                    minWebViewVersion,
                    webViewVersion,
                    this,
                    "System WebView version not found"
                )
                return
            }

            if (isVersionBelow(webViewVersion, minWebViewVersion)) {
                reportWebViewVersionIssue(
                    minWebViewVersion,
                    webViewVersion,
                    this,
                    "System WebView version is below required"
                )
            }

        } catch (e: PackageManager.NameNotFoundException) {
            reportWebViewVersionIssue(
                minWebViewVersion,
                webViewVersion,
                this,
                "System WebView not installed"
            )
        }
    }

    /**
     * Compares two version strings to see if the [currentVersion] is below the [minVersion].
     * Handles versions like "105.0.5195.136".
     */
    private fun isVersionBelow(currentVersion: String, minVersion: String): Boolean {
        // Non-numeric segments count as 0, so "105.beta" becomes [105, 0].
        val current = currentVersion.split(".").map { it.toIntOrNull() ?: 0 }
        val min = minVersion.split(".").map { it.toIntOrNull() ?: 0 }

        val length = max(current.size, min.size)

        for (i in 0 until length) {
            val currentPart = if (i < current.size) current[i] else 0
            val minPart = if (i < min.size) min[i] else 0

            // The first differing segment decides. For 104.9 against 105.0, index 0 already
            // differs and 104 < 105 gives true.
            if (currentPart != minPart) {
                return currentPart < minPart
            }
        }
        // All segments equal means not below, so exactly the minimum version passes.
        return false
    }

    private fun reportWebViewVersionIssue(
        minWebViewVersion: String,
        webViewVersion: String,
        activity: HomeActivity,
        message: String
    ) {
        // Both versions are attached to the report; version is empty when nothing could be read.
        val logData = mapOf("minVersion" to minWebViewVersion, "version" to webViewVersion)
        activity.trackNonFatalExceptionUseCase.trackNonFatalException(Exception(message), logData, emptyList())
    }

    /**
     * Handles back presses in priority order. A visible Alexa sheet is hidden and the press ends
     * there. Otherwise a web view fragment is asked to go back. Otherwise default back handling
     * runs.
     */
    private fun handleBackButton(callback: OnBackPressedCallback) {
        val currentFragment = supportFragmentManager.findFragmentByTag("MERGED_HOME")
        if (alexaBottomSheetState.isVisible) {
            alexaBottomSheetScope.launch {
                alexaBottomSheetState.hide()
            }
        } else if (currentFragment is AbstractTadoWebViewFragment) {
            // The lambda performs default back navigation; whether and when it is invoked is
            // decided by tryToGoBack in the fragment.
            currentFragment.tryToGoBack {
                navigateBack(callback, this)
            }
        } else {
            navigateBack(callback, this)
        }
    }

    // Disables the callback so the dispatcher falls through to the default back handling.
    private fun navigateBack(callback: OnBackPressedCallback, activity: HomeActivity) {
        callback.isEnabled = false
        activity.onBackPressedDispatcher.onBackPressed()
        // Re-enabled at once so the next back press is intercepted again; left disabled, later
        // presses would bypass handleBackButton.
        callback.isEnabled = true
    }

    private fun checkPermissionsOnResume() {
        if (!ignoreCheckForPermissions) {
            // The view model gets the current background-location grant and may emit
            // showLocationControlInconsistencyDialog, which handleLocationDialogEvent turns into
            // the mismatch dialog.
            viewModel.checkLocationControlConsistency(permissionsInteractor.isBackgroundLocationPermissionGranted())
        }
    }

    private fun handlePermissionRequestResult(requestResult: PermissionRequestResult) {
        when (requestResult) {
            is PermissionRequestResult.Granted -> {
                LocationPermissionController.startLocationAcquisition()
                // A grant ends the dialog flow, so resume checks run again.
                ignoreCheckForPermissions = false
            }
            is PermissionRequestResult.Rational -> {
                // Re-requests on a later main-looper pass instead of inside the current result
                // callback; each new result comes back here, so repeated Rational results keep
                // re-requesting.
                Handler(Looper.getMainLooper()).post { requestLocationPermission(this) }
            }
            is PermissionRequestResult.PermanentlyDenied -> {
                // Settings open right away, while the skip flag clears 1000 ms later. A resume
                // that happens before then is not checked.
                Handler(Looper.getMainLooper()).postDelayed(
                    { clearIgnoreCheckForPermissions(this) },
                    ONE_SECOND_IN_MILLIS
                )
                LocationPermissionController.openAppSettings(this)
            }
            is PermissionRequestResult.Denied -> showLocationDialog(true)
        }
    }

    /**
     * Routes the request result back into handlePermissionRequestResult.
     */
    private fun requestLocationPermission(activity: HomeActivity) {
        permissionsInteractor.requestBackgroundLocationPermission(
            ActivityOrFragmentReference.ActivityReference(activity)
        ) { handleLocationPermissionResult(activity, it) }
    }

    private fun handleLocationPermissionResult(activity: HomeActivity, result: PermissionRequestResult) {
        activity.handlePermissionRequestResult(result)
    }

    private fun handleBackgroundLocationResult(
        activity: HomeActivity, requestBackgroundLocationPermissions: PermissionRequestResult
    ) {
        activity.handlePermissionRequestResult(requestBackgroundLocationPermissions)
    }

    private fun clearIgnoreCheckForPermissions(activity: HomeActivity) {
        activity.ignoreCheckForPermissions = false
    }

    private fun onLocationSettingsResult(result: ActivityResult?) {
        // Only RESULT_OK notifies the observer; a cancelled or null result just drops it, and the
        // observer is cleared in every case.
        if (result?.resultCode == Activity.RESULT_OK) {
            gpsResolutionSuccessObserver?.onSettingsEnabled()
        }
        gpsResolutionSuccessObserver = null
    }

    private fun setupObservers() {
        // Each observer is bound to this activity's lifecycle, so LiveData delivers to it only
        // while the activity is at least STARTED.
        observeHomeEvents()
        observeNoInternetEvents()
        observeAlexaEvents()
        observeUiComponentEvents()
    }

    private fun handleBrowserOpenEvent(
        activity: HomeActivity,
        openBrowserWithUrl: EventWithData<String>?
    ) {
        // LiveData redelivers its last value to a new observer, so the result of consume() decides
        // whether this delivery opens the browser.
        if (openBrowserWithUrl != null && openBrowserWithUrl.consume())
            activity.browserHelper.openUrl(
                activity,
                openBrowserWithUrl.payload
            ) {
                ignoreBrowserResult(it)
            }
    }

    private fun ignoreBrowserResult(browserOpened: Boolean) {
    }

    private fun handleLocationDialogEvent(activity: HomeActivity, event: Event?) {
        // Checking isConsumed and then consuming keeps a redelivered event from opening the dialog
        // a second time.
        if (event != null && !event.isConsumed) {
            event.consume()
            activity.showLocationDialog()
        }
    }

    /**
     * Shows a warning with an empty title and the no-internet text. It is driven by
     * showLocationControlUpdateError, not by any connectivity check here.
     */
    fun showNoInternetDialog(activity: HomeActivity, event: Event?) {
        if (event != null && !event.isConsumed) {
            event.consume()
            AlertDialogs.showWarningDialog(
                "",
                activity.resources.getString(R.string.settings_no_internet_connection),
                activity.getString(R.string.ok),
                activity,
                null
            )
        }
    }

    /**
     * Passes the payload together with the current web view fragment (null if the tagged fragment
     * is another type) and the current orientation. The use case can report a new orientation
     * through the callback, which is then applied to requestedOrientation.
     */
    private fun handleUiComponentStateEvent(activity: HomeActivity, dataEvent: EventWithData<UIComponentStatePayload>) {
        if (!dataEvent.isConsumed) {
            dataEvent.consume()

            handleUiComponentStateChangeUseCase.handleComponentState(
                payload = dataEvent.payload,
                activity = this@HomeActivity,
                currentSectionFragment = currentFragment as? AbstractTadoWebViewFragment?,
                currentRequestedOrientation = requestedOrientation
            ) { requestedOrientation = it }
        }
    }

    /**
     * Given as a factory to navigateToFragment in onCreate.
     */
    private fun createHomeFragment(): Fragment = HomeWebViewFragment.create()

    /**
     * Called only from onCreate, so only the intent that created the activity is checked for a
     * "deepLink" extra.
     */
    private fun handleDeepLinkIntent() {
        if (intent != null && intent.hasExtra("deepLink")) {
            if (intent != null) intent.getStringExtra("deepLink")
                ?.let { viewModel.deepLinkReceived(it) }
        }
    }


    private fun setupAlexaBottomSheet() {
        // The sheet state and scope are created with remember, so they survive recomposition and
        // are the same objects that handleBackButton and the observers use.
        dataBinding.alexaBottomSheet.setContent {
            alexaBottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
            alexaBottomSheetScope = rememberCoroutineScope()
            // Observed as Compose state, so the sheet recomposes on each linking state change.
            val linkingState by alexaViewModel.linkingState.observeAsState()

            AlexaAppLinkingBottomSheet(
                sheetState = alexaBottomSheetState,
                linkingState = linkingState!!,
                scope = alexaBottomSheetScope,
                onOpenAlexaApp = { alexaViewModel.openSettings(this) },
                onLink = { alexaViewModel.startLinking(this) },
                onUnlink = { alexaViewModel.unlinkAccount() }
            )

            // The host view is made VISIBLE before the sheet animates open, because it is set to
            // GONE whenever the sheet is hidden.
            alexaViewModel.showAlexaBottomSheetEvent.observe(this@HomeActivity, Observer { event ->
                alexaBottomSheetScope.launch {
                    dataBinding.alexaBottomSheet.visibility = View.VISIBLE
                    alexaBottomSheetState.show()
                }
            })

            // Keyed on a constant, so it runs once when the content enters composition. It expands
            // the sheet for an Alexa launch intent and then passes that intent to the view model.
            LaunchedEffect(true) {
                if (shouldExpandAlexaBottomSheetAfterLaunch.get()) {
                    shouldExpandAlexaBottomSheetAfterLaunch.set(false)
                    alexaBottomSheetScope.launch {
                        dataBinding.alexaBottomSheet.visibility = View.VISIBLE
                        alexaBottomSheetState.show()
                        alexaViewModel.handleIntent(intent)
                    }
                }
            }

            // Collects visibility changes of the sheet; whenever it ends up hidden, whether by
            // swipe, back press or code, the host view is set to GONE.
            LaunchedEffect(alexaBottomSheetState) {
                snapshotFlow { alexaBottomSheetState.isVisible }
                    .collect { isVisible ->
                        if (!isVisible) {
                            dataBinding.alexaBottomSheet.visibility = View.GONE
                        }
                    }
            }
        }
    }


    private fun observeHomeEvents() {
        viewModel.showLocationControlInconsistencyDialog.observe(this, Observer { event ->
            handleLocationDialogEvent(this, event)
        })
    }

    private fun observeNoInternetEvents() {
        viewModel.showLocationControlUpdateError.observe(this, Observer { event ->
            showNoInternetDialog(this, event)
        })
    }

    private fun observeAlexaEvents() {
        alexaViewModel.authorizeEvent.observe(this, Observer { openBrowserWithUrl ->
            handleBrowserOpenEvent(this, openBrowserWithUrl)
        })
    }

    private fun observeUiComponentEvents() {
        viewModel.uiState.observe(this, Observer { dataEvent ->
            handleUiComponentStateEvent(this, dataEvent)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is at least STARTED.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackButton(this)
            }
        })

        // Started before inflation and fragment setup, so those steps fall inside the trace.
        startupProcessProfiler.startHomeScreenTrace()

        window.exitTransition = Fade()
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        dataBinding.setViewModel(viewModel)
        // Lets expressions in the layout observe LiveData from the bound view model.
        dataBinding.lifecycleOwner = this
        viewModel.registerLifecycleOwner(this)
        alexaViewModel.registerLifecycleOwner(this)
        // The tag must match the one that currentFragment and handleBackButton look up.
        supportFragmentManager.navigateToFragment(R.id.fragment_container, "MERGED_HOME", ::createHomeFragment)
        handleDeepLinkIntent()
        viewModel.requestNotificationsPermission(
            ActivityOrFragmentReference.ActivityReference(this),
            permissionsInteractor
        )
        // Observers are attached after the fragment and deep link are set up and before the sheet
        // content is defined.
        setupObservers()
        setupAlexaBottomSheet()

        // Set after setContent is called, but it is read inside a LaunchedEffect, which runs only
        // after the sheet's first composition.
        if (intent != null && alexaViewModel.isAlexaIntent(intent)) {
            shouldExpandAlexaBottomSheetAfterLaunch.set(true)
        }

        // Runs on every creation, including recreation after a configuration change, so a report
        // can repeat.
        checkWebViewVersion()
    }

    /**
     * A relaunch that reaches an existing top instance (SINGLE_TOP from createIntent) arrives
     * here. Only Alexa intents are acted on, and the activity's intent property keeps the original
     * intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (alexaViewModel.isAlexaIntent(intent)) {
            alexaViewModel.handleIntent(intent)
        }
    }

    /**
     * Runs on every resume, including returns from settings, the browser or the permission prompt.
     */
    override fun onResume() {
        super.onResume()
        showRateDialog()
        checkPermissionsOnResume()
        NotificationUtil.onActivityResumed(this)
    }
    private fun showRateDialog() {
        rateDialogPresenter.showRateDialog(supportFragmentManager)
    }

    /**
     * Called by location-settings code; the outcome comes back through launcher to
     * onLocationSettingsResult.
     */
    override fun launchResolution(intent: IntentSenderRequest) {
        launcher.launch(intent)
    }

    /**
     * Must be called before the resolution result arrives to be notified; a later call replaces an
     * earlier observer that has not yet been resolved.
     */
    override fun onLocationSettingsChecked(gpsResolutionSuccessObserver: OnLocationSettingsChecked) {
        this.gpsResolutionSuccessObserver = gpsResolutionSuccessObserver
    }

    /**
     * Sets ignoreCheckForPermissions first, so onResume does not raise the same dialog while it or
     * the permission flow is showing. The dialog cannot be cancelled, so only its buttons close
     * it. The positive button requests background location and routes the result to
     * handlePermissionRequestResult. The negative button clears the flag and disables geofencing.
     */
    private fun showLocationDialog(includeReason: Boolean = false) {
        ignoreCheckForPermissions = true
        val locationDialogPermissionModel = LocationPermissionController.buildPermissionMismatchDialogModel(
            this, includeReason
        )
        val dialog = AlertDialogs.createChoiceDialog(
            locationDialogPermissionModel.title,
            locationDialogPermissionModel.message,
            locationDialogPermissionModel.positiveButtonText,
            locationDialogPermissionModel.negativeButtonText,
            this,
            object : AlertChoiceDialogListener {
                override fun onPositiveButtonClicked() {
                    // Posted so the permission request starts only after the click handler has
                    // returned.
                    Handler(Looper.getMainLooper()).post {
                        permissionsInteractor.requestBackgroundLocationPermission(
                            ActivityOrFragmentReference.ActivityReference(this@HomeActivity)
                        ) { handleBackgroundLocationResult(this@HomeActivity, it) }
                    }
                }

                override fun onNegativeButtonClicked() {
                    ignoreCheckForPermissions = false
                    viewModel.disableGeofencing()
                }
            })
        dialog.setCancelable(false)
        dialog.show()
    }

}

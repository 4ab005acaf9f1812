/*
 * Hosts the startup screen's checks and decisions: Google Play Services availability, the SACC
 * Wi-Fi check, network state, analytics user properties, old app data migration, and which
 * destination to open first. Most methods forward straight to an injected use case or repository
 * and return its answer. The two Rx-based methods need the nullable disposeBag from
 * LifecycleViewModel; while it is null they do nothing (navigation) or report true (Wi-Fi check).
 * The navigation result reaches the UI only through navigationDestination, with errorHandler
 * governing retries of the failed lookup.
 */
package com.cynotor.startup.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.cynotor.android.utils.Snitcher
import com.cynotor.android.utils.UserConfig
import com.cynotor.android.utils.updateOldAppData
import com.cynotor.common.analytics.domain.constants.DarkModeEnum
import com.cynotor.common.analytics.domain.model.UserProperty
import com.cynotor.common.analytics.domain.repository.AnalyticsRepository
import com.cynotor.common.analytics.domain.usecase.GetUniqueAppInstallationIdUseCase
import com.cynotor.common.domain.errorhandler.LiveDataAsyncRetryErrorHandler
import com.cynotor.common.domain.errorhandler.retrySingle
import com.cynotor.common.domain.interactor.VersionInteractor
import com.cynotor.common.domain.repository.NetworkConnectivityRepository
import com.cynotor.common.ui.viewmodel.LifecycleViewModel
import com.cynotor.common.util.logTag
import com.cynotor.common.util.liveDataOnSuccess
import com.cynotor.login.domain.model.StartupNavigationDestination
import com.cynotor.login.domain.usecase.PrepareStartupNavigationUseCase
import com.cynotor.startup.domain.usecase.EnsureHasGooglePlayServicesUseCase
import com.cynotor.startup.domain.usecase.EnsureNotConnectedToSACCWiFiUseCase

import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

internal class StartupViewModel(
    private val analyticsRepository: AnalyticsRepository,
    private val versionInteractor: VersionInteractor,
    private val ensureHasGooglePlayServicesUseCase: EnsureHasGooglePlayServicesUseCase,
    private val ensureNotConnectedToSACCWiFiUseCase: EnsureNotConnectedToSACCWiFiUseCase,
    private val networkConnectivityRepository: NetworkConnectivityRepository,
    private val prepareStartupNavigationUseCase: PrepareStartupNavigationUseCase,
    private val getUniqueAppInstallationIdUseCase: GetUniqueAppInstallationIdUseCase,
) : LifecycleViewModel() {

    /**
     * Public so the UI can observe and drive the retries that retrySingle routes through it.
     */
    val errorHandler: LiveDataAsyncRetryErrorHandler = LiveDataAsyncRetryErrorHandler()

    private val _navigationDestination = MutableLiveData<StartupNavigationDestination>()
    /**
     * Exposed as read-only LiveData so only this class can post destinations.
     */
    val navigationDestination = _navigationDestination as LiveData<StartupNavigationDestination>

    fun releaseSaccWifiCheck() {
        ensureNotConnectedToSACCWiFiUseCase.release()
    }

    fun hasGooglePlayServices(context: Context): Boolean {
        return ensureHasGooglePlayServicesUseCase.ensureAvailable(context)
    }

    /**
     * Returns true without running the check when disposeBag is null; otherwise returns the use
     * case's result, with its work tied to the disposeBag.
     */
    fun checkSaccWifiConnection(
        context: Context,
        doAfter: () -> Unit,
    ): Boolean {
        return disposeBag?.let { disposable ->
            ensureNotConnectedToSACCWiFiUseCase.ensureNotConnectedToSacc(context, disposable, doAfter)
        } ?: true
    }

    fun isNetworkConnected(): Boolean {
        return networkConnectivityRepository.isWifiConnected()
    }

    fun isConnectedToSaccWifi(): Boolean {
        return ensureNotConnectedToSACCWiFiUseCase.isNotConnectedToSacc()
    }

    fun loadStartupNavigation(activity: Activity, intent: Intent) {
        // Skipped entirely while disposeBag is null, so no destination is posted in that case.
        disposeBag?.let {
            val prepareNavigationSingle = prepareStartupNavigationUseCase.prepareNavigation(activity, intent)
                .retrySingle(errorHandler)
                .subscribeOn(Schedulers.io())
                .liveDataOnSuccess(_navigationDestination)

            // The success value is ignored here because liveDataOnSuccess feeds
            // _navigationDestination; adding the subscription to the disposeBag ties its disposal
            // to that bag.
            prepareNavigationSingle
                .subscribe(::ignoreNavigationDestination) { e ->
                    val exception = IllegalStateException(
                        "Error encountered while trying to decide startup navigation, this should not happen. Defaulting to onboarding.",
                        e,
                    )
                    // Reached once retrySingle stops retrying, so the failure is logged before a
                    // fallback is chosen.
                    Snitcher.getInstance().logException(exception)

                    // postValue rather than setValue, since this callback can run on the io
                    // scheduler thread; the UI still gets a destination instead of waiting
                    // forever.
                    _navigationDestination.postValue(StartupNavigationDestination.Onboarding)
                }
                .addTo(it)
        }
    }

    private fun ignoreNavigationDestination(navigationDestination: StartupNavigationDestination) {
        // The destination is already delivered through the LiveData
    }

    fun trackUserProperties(configuration: Configuration) {
        // Keeps only the night bits of uiMode, e.g. UI_MODE_NIGHT_YES (0x20) combined with
        // UI_MODE_TYPE_NORMAL (0x01) gives 0x21, which masks to 0x20.
        val darkMode = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

        analyticsRepository.setUserProperty(UserProperty.FontScaleFactor(configuration.fontScale))
        analyticsRepository.setUserProperty(UserProperty.AppVersion(versionInteractor.versionCode))
        analyticsRepository.setUserProperty(UserProperty.DarkMode(DarkModeEnum.fromUiMode(darkMode)))
        // The installation id is created on the first call if none exists yet, then reused.
        analyticsRepository.setUserProperty(UserProperty.UniqueAppInstallationId(getUniqueAppInstallationIdUseCase.getOrCreateId()))
    }

    fun updateOldAppData() {
        // Priority 4 corresponds to android.util.Log.INFO.
        Snitcher.getInstance().toLogcat().log(4, logTag(), "Try and update Old App Data")
        UserConfig.getInstance().updateOldAppData()
    }

    /**
     * Unlike hasGooglePlayServices, which calls ensureAvailable, this only queries availability
     * through isAvailable.
     */
    fun isGooglePlayServicesSupported(context: Context): Boolean {
        return ensureHasGooglePlayServicesUseCase.isAvailable(context)
    }
}

/*
 * Turns a launch Intent into one startup destination, emitted by a Single that does nothing until
 * it is subscribed. The intent is parsed for a deep link, and analytics and WebView cold-start
 * tracking run on a background task. A usable deep link or an unregistered session returns a fixed
 * destination at once. Otherwise user info is fetched, the home is refreshed, the destination is
 * resolved, WebViews are pre-cached (except for tariff onboarding deep links) and background init
 * calls are scheduled on success. Errors on that longer path are logged, and status 502, 503 or
 * 504 becomes a service-unavailable dialog.
 */
package com.cynotor.login.domain.usecase

import android.app.Activity
import android.content.Intent

import com.cynotor.android.utils.Snitcher
import com.cynotor.common.analytics.domain.usecase.SendDeepLinkAnalyticsEventUseCase
import com.cynotor.common.data.exception.ApiException
import com.cynotor.common.domain.model.DeepLinkingNavigationIntention
import com.cynotor.common.domain.model.TariffOnboardingIntention
import com.cynotor.common.domain.repository.Session
import com.cynotor.common.ui.navigation.deeplinking.DeepLinkingParser
import com.cynotor.login.domain.model.StartupNavigationDestination
import com.cynotor.room.domain.PreCacheAllWebViewsUseCase
import com.cynotor.startup.domain.usecase.TrackWebViewColdStartUseCase
import com.cynotor.userinfo.domain.usecase.GetCurrentUserInfoUseCase

import io.reactivex.Single

import org.jetbrains.anko.doAsync

/**
 * retrieveHomeInfoUseCase is a Kotlin Lazy, so its instance is only created the first time the
 * full path reads its value.
 */
class PrepareStartupNavigationUseCase internal constructor(
    private val getStartupDestinationUseCase: GetStartupDestinationUseCase,
    private val getCurrentUserInfoUseCase: GetCurrentUserInfoUseCase,
    private val preCacheAllWebViewsUseCase: PreCacheAllWebViewsUseCase,
    private val scheduleBackgroundInitCallsUseCase: ScheduleBackgroundInitCallsUseCase,
    private val session: Session,
    private val deepLinkingParser: DeepLinkingParser,
    private val sendDeepLinkAnalyticsEventUseCase: SendDeepLinkAnalyticsEventUseCase,
    private val trackWebViewColdStartUseCase: TrackWebViewColdStartUseCase,
    private val retrieveHomeInfoUseCase: Lazy<RetrieveHomeInfoUseCase>
) {
    fun prepareNavigation(
        activity: Activity,
        intent: Intent
    ): Single<StartupNavigationDestination> {
        // Deferring means parsing and every later step run again on each subscription, not when
        // prepareNavigation is called.
        return Single.defer {
            deepLinkingParser.parseIntent(intent)
                .flatMap { parsedIntent ->
                    val intention = parsedIntent.getOrNull()
                    // Analytics and cold start tracking run asynchronously
                    doAsync {
                        sendDeepLinkAnalyticsEvent(intent, intention)
                        trackWebViewColdStartUseCase.trackWebViewColdStart(intention)
                    }

                    // A non-null early destination is emitted directly, skipping user info, home
                    // refresh, WebView pre-caching and background init scheduling.
                    resolveInitialDestination(intention)?.let { Single.just(it) } ?: run {
                        // Home info must finish first; toSingleDefault passes the same userInfo on
                        // once the refresh completes, and a failed refresh goes to
                        // handleStartupError.
                        getCurrentUserInfoUseCase.fetchUserInfo()
                            // Ensure home info is fetched before resolving destination
                            .flatMap { userInfo ->
                                retrieveHomeInfoUseCase.value.retrieveHomeInfo(userInfo.homeId)
                                    .toSingleDefault(userInfo)
                            }
                            .map { userInfo ->
                                getStartupDestinationUseCase.resolveDestination(
                                    userInfo,
                                    activity,
                                    intention
                                )
                            }
                            // Pre-cache WebViews, except for tariff onboarding deep links
                            .flatMap { destination ->
                                if (destination is StartupNavigationDestination.DeepLink
                                    && destination.deeplink is TariffOnboardingIntention
                                ) {
                                    // The explicit type widens the DeepLink so both branches yield
                                    // the same Single type.
                                    Single.just<StartupNavigationDestination>(destination)
                                } else {
                                    // toSingle emits the destination only after pre-caching
                                    // completes, so navigation waits for it.
                                    preCacheAllWebViewsUseCase
                                        .preCacheAllWebViews(activity)
                                        .toSingle { destination }
                                }
                            }
                            // Schedule background init calls
                            .doOnSuccess {
                                // Sits before onErrorResumeNext, so a mapped
                                // ServiceUnavailableDialog never schedules init calls.
                                scheduleBackgroundInitCallsUseCase.scheduleInBackground(activity)
                            }
                            .onErrorResumeNext { throwable ->
                                handleStartupError(throwable)
                            }
                    }
                }
        }
    }

    private fun sendDeepLinkAnalyticsEvent(
        intent: Intent,
        parsedIntent: DeepLinkingNavigationIntention?
    ) {
        // The event is sent only when a deep link was parsed, using the intent's data URI as a
        // string.
        if (parsedIntent != null) {
            sendDeepLinkAnalyticsEventUseCase.sendDeepLinkEvent(intent.data.toString())
        }
    }

    private fun resolveInitialDestination(
        parsedIntention: DeepLinkingNavigationIntention?
    ): StartupNavigationDestination? {
        // Example: no intention and not registered gives Onboarding; no intention and registered
        // gives null, so the full path runs. An intention with completedInstallationOnly set
        // counts as no deep link, and any other intention becomes DeepLink whatever the
        // registration state.
        return if (parsedIntention == null || parsedIntention.completedInstallationOnly) {
            if (!session.isRegistered()) {
                StartupNavigationDestination.Onboarding
            } else {
                null
            }
        } else {
            StartupNavigationDestination.DeepLink(parsedIntention)
        }
    }

    /**
     * Logs the error and maps 502, 503 or 504 to a ServiceUnavailableDialog;
     * all other errors are passed on.
     */
    private fun handleStartupError(throwable: Throwable): Single<StartupNavigationDestination> {
        // Every error is logged, including those mapped to the dialog below.
        Snitcher.getInstance().logException(throwable)

        // Errors that are not ApiException give a null code and are passed on unchanged.
        val statusCode = (throwable as? ApiException)?.statusCode

        // Example: an ApiException with 503 gives the dialog; one with 500 is re-emitted as an
        // error.
        val result = if (statusCode != null && statusCode in intArrayOf(502, 503, 504)) {
            Single.just<StartupNavigationDestination>(StartupNavigationDestination.ServiceUnavailableDialog)
        } else {
            Single.error(throwable)
        }

        return result
    }
}

/*
 * Builds one home-screen web view, caches it for reuse, and wires its page, error and console
 * callbacks and its web-app command listeners into analytics, timeout reloads and backoff retries.
 * createWebView builds a view only when none is cached. initializeHomeWebView then sets defaults,
 * creates a per-view dispose bag, a timeout reloader and the listeners, starts the login-scoped
 * coroutines and only then loads the URL. A flag and a behavior subject record whether the
 * UI-ready command has arrived; waitForLoad and the error reports read them. onLogout clears web
 * storage and cookies, ends login-scoped streams and coroutines, and drops the cached view.
 */
package com.cynotor.home.ui.interactor

import android.content.Context
import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.WebStorage

import com.cynotor.android.utils.Snitcher
import com.cynotor.common.analytics.domain.constants.AnalyticsEventAction
import com.cynotor.common.domain.interactor.WebViewAnalyticsInteractor
import com.cynotor.common.util.power
import com.cynotor.common.util.subscribeCompletable
import com.cynotor.common.util.subscribeObservable
import com.cynotor.common.util.StartupProcessProfiler
import com.cynotor.common.util.toMutableContextWrapper
import com.cynotor.deeplink.domain.usecase.NotifyWebViewOnDeepLinkReceptionUseCase
import com.cynotor.home.domain.usecase.NotifyWebViewOnPendingDisableGeofencingMessageUseCase
import com.cynotor.home.domain.usecase.ReportWebViewErrorUseCase
import com.cynotor.home.domain.usecase.TrackHomeWebViewActivenessUseCase
import com.cynotor.logout.domain.LogoutHook
import com.cynotor.room.domain.interactor.ActionExecutorWithBackoff
import com.cynotor.startup.domain.StartupGauge
import com.cynotor.startup.domain.usecase.GetNetworksInformationUseCase
import com.cynotor.webview.domain.WebAppTimeoutReloader
import com.cynotor.webview.domain.model.MeasurableEvent
import com.cynotor.webview.domain.model.MeasurableEventScreen
import com.cynotor.webview.domain.usecase.TrackWebAppLoadingFailedUseCase
import com.cynotor.webview.ui.TadoWebView
import com.cynotor.webview.ui.setupWebViewDefaults
import com.cynotor.webview.ui.commandhandler.OnAllWidgetsOpenableCommandListener
import com.cynotor.webview.ui.commandhandler.OnUiReadyCommandListener
import com.cynotor.webview.ui.commandhandler.OnWebAppUpdatingCommandListener

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.jetbrains.anko.doAsync

/**
 * Holds two lifetimes. Streams added to disposeBagOnLogout and coroutines in
 * loggedInCoroutineScope end at logout. Each web view's own streams go into a dispose bag created
 * in initializeHomeWebView and disposed by that view's onDestroy callback.
 */
internal class HomeWebViewInteractorImpl(
    private val webViewAnalyticsInteractor: WebViewAnalyticsInteractor,
    private val startupProcessProfiler: StartupProcessProfiler,
    private val trackHomeWebViewActivenessUseCase: TrackHomeWebViewActivenessUseCase,
    private val startupGauge: StartupGauge,
    private val getNetworksInformationUseCase: GetNetworksInformationUseCase,
    private val reportWebViewErrorUseCase: ReportWebViewErrorUseCase,
    private val notifyWebViewOnPendingDisableGeofencingMessageUseCase: NotifyWebViewOnPendingDisableGeofencingMessageUseCase,
    private val trackWebAppLoadingFailedUseCase: TrackWebAppLoadingFailedUseCase,
    private val notifyWebViewOnDeepLinkReceptionUseCase: NotifyWebViewOnDeepLinkReceptionUseCase
) : HomeWebViewInteractor, LogoutHook {

    /**
     * The cached home view. It is non-null from the first createWebView until onLogout, and every
     * createWebView call in between returns it.
     */
    private var preloadedHomeWebView: TadoWebView? = null
    /**
     * Set to true by the UI-ready subscription in createWebView and passed along with each console
     * error report.
     */
    private var uiReadyReached = false

    // compositeDisposable to dispose of reactive streams tied to the home web view
    private val disposeBagOnLogout = CompositeDisposable()
    /**
     * Runs the deep-link and geofencing message coroutines on the main dispatcher; onLogout
     * cancels it.
     */
    private val loggedInCoroutineScope = MainScope()

    /**
     * Emits true when createWebView starts building a view and false once that view reports UI
     * ready. As a BehaviorSubject it replays the latest value to each new waitForLoad subscriber.
     */
    private val loadingWebViewSubject = BehaviorSubject.create<Boolean>()

    /**
     * Returns a reloader whose action logs, records a timeout failure, checks the service worker
     * and reloads. The also block then attaches the page, destroy, error and console callbacks, so
     * onPageStarted schedules that same reloader on every page start.
     */
    fun createTimeoutReloader(webView: TadoWebView, disposeBagOnDestroy: CompositeDisposable) =
        WebAppTimeoutReloader(
            {
                Snitcher.instance().logger().log(Log.ERROR, "WebView onUiReadySubscription failure for WebView ${webView.url}")
                trackWebAppLoadingFailedUseCase.trackLoadingFailure(webView.url, TrackWebAppLoadingFailedUseCase.Cause.Timeout)
                webView.checkServiceWorkerHealth()
                webView.reload()
            },
            disposeBagOnDestroy,
            webViewAnalyticsInteractor,
            MeasurableEventScreen.HOME_SCREEN,
            getNetworksInformationUseCase,
            webView.context
        ).also { webAppTimeoutReloader ->
            val errorBackoff = ActionExecutorWithBackoff(AndroidSchedulers.mainThread(), errorBackoffSequenceInMillis)
            // Starts the page-load measurement that onPageFinished completes with sendTimedEvent
            // for the same event.
            webView.onPageStarted = {
                webViewAnalyticsInteractor.trackEvent(
                    AnalyticsEventAction.Started, MeasurableEventScreen.HOME_SCREEN,
                    label = "Started loading web app"
                )
                webViewAnalyticsInteractor.sendEvent(MeasurableEvent.LOAD_UNTIL_PAGE_LOADED_DURATION_IN_SECONDS, MeasurableEventScreen.HOME_SCREEN)
                // schedule a reload in case the web app does not report being ready in time
                webAppTimeoutReloader.scheduleReload()
            }
            webView.onPageFinished = {
                webViewAnalyticsInteractor.sendTimedEvent(MeasurableEvent.LOAD_UNTIL_PAGE_LOADED_DURATION_IN_SECONDS, MeasurableEventScreen.HOME_SCREEN)
            }
            // Disposes the per-view bag, which ends the console error reports and web-app listener
            // subscriptions this class added to it for this view.
            webView.onDestroy = {
                disposeBagOnDestroy.dispose()
            }
            // Each error goes through errorBackoff before reloadHomeWebView is called.
            // errorBackoff is built once per view from errorBackoffSequenceInMillis on the
            // main-thread scheduler.
            webView.onError = { description ->
                // retry reloading with increasing delays
                errorBackoff.execute {
                    Snitcher.instance().logger().log(Log.ERROR, "HomeWebView loading failed with error: $description")
                    reloadHomeWebView(webView, reloadReason = "loading_failed_with_error")
                }
            }
            // Logs every console message verbosely. Only ERROR-level messages are reported, on the
            // io scheduler, together with whether UI ready had been reached at that moment.
            webView.onConsoleMessage = { consoleMessage ->
                Snitcher.instance().logger().log(Log.VERBOSE, "Home WebView received message: ${consoleMessage.message()}")
                if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                    reportWebViewErrorUseCase.reportError(uiReadyReached, consoleMessage)
                        .subscribeOn(Schedulers.io())
                        .subscribeCompletable()
                        .addTo(disposeBagOnDestroy)
                }
            }
        }

    /**
     * Always records the failure with Cause.Error, whatever reloadReason says. The reason only
     * becomes the label of the Reloaded analytics event.
     */
    fun reloadHomeWebView(webView: TadoWebView, reloadReason: String) {
        trackWebAppLoadingFailedUseCase.trackLoadingFailure(webView.url, TrackWebAppLoadingFailedUseCase.Cause.Error)
        webView.checkServiceWorkerHealth()
        webView.reload()
        webViewAnalyticsInteractor.trackEvent(
            AnalyticsEventAction.Reloaded, MeasurableEventScreen.HOME_SCREEN,
            label = reloadReason
        )
    }

    /**
     * Runs in the given scope, which is loggedInCoroutineScope here, so the deep-link notification
     * stops when onLogout cancels that scope.
     */
    fun setUpRefreshOnDeeplink(webView: TadoWebView, coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            notifyWebViewOnDeepLinkReceptionUseCase.notifyWebView(webView.sendMessageToWebAppUseCase)
        }
    }

    /**
     * Registers three command listeners on the view and subscribes to them and to onWebAppReady.
     * initializeHomeWebView calls it before loadUrl, so the listeners exist before the page can
     * send commands.
     */
    fun bindWebAppListeners(
        webView: TadoWebView,
        uiReadyTimeoutReloader: WebAppTimeoutReloader,
        disposeBagOnDestroy: CompositeDisposable
    ) {
        webView.onWebAppReady.subscribeObservable {
            // The LOAD_UNTIL timed events here and under UI ready pair with the sendEvent calls in
            // startLoadDurationEvents.
            webViewAnalyticsInteractor.sendTimedEvent(MeasurableEvent.LOAD_UNTIL_WEBAPP_READY_DURATION_IN_SECONDS, MeasurableEventScreen.HOME_SCREEN)
            webViewAnalyticsInteractor.sendTimedEvent(MeasurableEvent.LAUNCH_UNTIL_WEBAPP_READY_DURATION_IN_SECONDS, MeasurableEventScreen.HOME_SCREEN)
        }.addTo(disposeBagOnDestroy)

        val onUiReadyListener = OnUiReadyCommandListener(webView.bindWebAppMessageUseCase).also {
            webView.registerCommandListener(it)
        }
        onUiReadyListener.onUiReady.subscribeObservable {
            // the web app is ready, so the timeout reload is no longer needed
            uiReadyTimeoutReloader.cancelReload()
            // doAsync runs the gauge update on a background thread instead of the Rx callback
            // thread.
            webView.doAsync { startupGauge.markPreconditionFinished() }
            webViewAnalyticsInteractor.sendTimedEvent(MeasurableEvent.LOAD_UNTIL_UI_READY_DURATION_IN_SECONDS, MeasurableEventScreen.HOME_SCREEN)
            webViewAnalyticsInteractor.sendTimedEvent(MeasurableEvent.LAUNCH_UNTIL_UI_READY_DURATION_IN_SECONDS, MeasurableEventScreen.HOME_SCREEN)
        }.addTo(disposeBagOnDestroy)

        val onAllWidgetsOpenableListener = OnAllWidgetsOpenableCommandListener(webView.bindWebAppMessageUseCase).also {
            webView.registerCommandListener(it)
        }
        // Ends the home-screen startup profile and starts activeness reporting, which is handed
        // the per-view bag.
        onAllWidgetsOpenableListener.onAllWidgetsOpenable.subscribeObservable {
            webViewAnalyticsInteractor.sendTimedEvent(MeasurableEvent.LAUNCH_UNTIL_ALL_WIDGETS_OPENABLE_DURATION_IN_SECONDS, MeasurableEventScreen.HOME_SCREEN)
            startupProcessProfiler.finishHomeScreenStartup()
            trackHomeWebViewActivenessUseCase.startActivenessReporting(disposeBagOnDestroy)
        }

        val onWebAppUpdatingListener = OnWebAppUpdatingCommandListener(webView.bindWebAppMessageUseCase).also {
            webView.registerCommandListener(it)
        }
        // When the web app says it is updating, the interactor's stored analytics data is cleared.
        onWebAppUpdatingListener.onWebAppUpdating.subscribeObservable {
            webViewAnalyticsInteractor.clearData()
        }.addTo(disposeBagOnDestroy)
    }

    /**
     * Starts the two LOAD_UNTIL measurements that the web-app-ready and UI-ready subscriptions
     * complete. It is called after the listeners are bound and right before loadUrl.
     */
    fun startLoadDurationEvents() {
        webViewAnalyticsInteractor.sendEvent(MeasurableEvent.LOAD_UNTIL_WEBAPP_READY_DURATION_IN_SECONDS, MeasurableEventScreen.HOME_SCREEN)
        webViewAnalyticsInteractor.sendEvent(MeasurableEvent.LOAD_UNTIL_UI_READY_DURATION_IN_SECONDS, MeasurableEventScreen.HOME_SCREEN)
    }

    /**
     * Clears the view's service worker cache only when the activeness use case reports that an
     * update is needed. It runs before the URL loads.
     */
    fun clearServiceWorkerCacheIfNeeded(webView: TadoWebView) {
        if (trackHomeWebViewActivenessUseCase.needsActivenessUpdate()) {
            webView.clearServiceWorkerCache()
        }
    }

    /**
     * Used by createWebView; it only forwards to initializeHomeWebView.
     */
    fun createHomeWebView(homeUrl: String, uiContext: Context): TadoWebView {
        return initializeHomeWebView(homeUrl, uiContext)
    }

    fun initializeHomeWebView(homeUrl: String, uiContext: Context): TadoWebView {
        return TadoWebView(uiContext.toMutableContextWrapper(), "HomeScreen").apply {
            setupWebViewDefaults(true)
            clearServiceWorkerCacheIfNeeded(this)
            val disposeBagOnDestroy = CompositeDisposable()
            val uiReadyTimeoutReloader = createTimeoutReloader(this, disposeBagOnDestroy)
            bindWebAppListeners(this, uiReadyTimeoutReloader, disposeBagOnDestroy)
            setUpRefreshOnDeeplink(this, loggedInCoroutineScope)
            // Launched in the login scope, so the pending geofencing message reaches the web app
            // only while logged in and is cancelled on logout.
            loggedInCoroutineScope.launch { notifyWebViewOnPendingDisableGeofencingMessageUseCase(sendMessageToWebAppUseCase) }
            startLoadDurationEvents()
            loadUrl(homeUrl)
        }
    }

    /**
     * Synchronized with createWebView, so a logout cannot interleave with building and caching a
     * view.
     */
    @Synchronized
    override fun onLogout() {
        // Clears all WebStorage data plus both persistent and session cookies; the completion
        // callbacks are ignored.
        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().apply {
            removeAllCookies { }
            removeSessionCookies { }
        }
        // Ends the UI-ready subscriptions made in createWebView. Per-view bags are left to each
        // view's onDestroy.
        disposeBagOnLogout.dispose()
        loggedInCoroutineScope.cancel()
        // Dropping the cache makes the next createWebView build a fresh view.
        preloadedHomeWebView = null
    }

    /**
     * Builds and caches a view only when none is cached. Later calls return the cached view and
     * ignore their homeUrl and uiContext; for example, a second call with another URL still gets
     * the first view.
     */
    @Synchronized
    override fun createWebView(homeUrl: String, uiContext: Context): TadoWebView {
        if (preloadedHomeWebView == null) {
            // Emitting true first means a waitForLoad subscriber arriving now waits for the later
            // false instead of seeing an older value.
            loadingWebViewSubject.onNext(true)
            val createdHomeWebView = createHomeWebView(homeUrl, uiContext)
            preloadedHomeWebView = createdHomeWebView

            // mark the home web view as usable once its UI is ready
            OnUiReadyCommandListener(createdHomeWebView.bindWebAppMessageUseCase).also { suitableForUse ->
                createdHomeWebView.registerCommandListener(suitableForUse)
                suitableForUse.onUiReady.subscribeObservable {
                    uiReadyReached = true
                    loadingWebViewSubject.onNext(false)
                }.addTo(disposeBagOnLogout)
            }
        }
        // Non-null here because the view was either already cached or assigned just above, all
        // while holding the lock.
        return preloadedHomeWebView!!
    }

    /**
     * Sends the "sendDebugLogs" message to the cached view. It does nothing when no view is cached
     * or the view's send use case is null.
     */
    override fun loadHome() {
        preloadedHomeWebView?.let {
            it.sendMessageToWebAppUseCase?.sendToWebApp("sendDebugLogs")
        }
    }

    /**
     * Asks the cached web app to refresh its incidents data through "triggerRefresh". It does
     * nothing when no view is cached or the view's send use case is null.
     */
    override fun reset() {
        preloadedHomeWebView?.let {
            it.sendMessageToWebAppUseCase?.sendToWebApp(
                "triggerRefresh",
                TriggerRefreshPayload(TriggerRefreshPayload.Data.INCIDENTS)
            )
        }
    }

    /**
     * Completes on the first false. If the view has already reported UI ready, the replayed false
     * completes it at once; before any createWebView, it keeps waiting.
     */
    override fun waitForLoad(): Completable =
        loadingWebViewSubject.filter { !it }.firstOrError().ignoreElement()

    companion object {
        // Five backoff delays, one for each exponent 0 to 4, each 500 ms times 2.power(it).
        private val errorBackoffSequenceInMillis = (0..4).map { 500 * 2.power(it) }
    }
}

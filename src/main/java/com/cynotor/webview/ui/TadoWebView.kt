/*
 * Hosts a bundled web app inside a WebView and connects it to native features. Requests for the
 * web app are either proxied as API calls or answered from bundled assets, while other requests go
 * to the default WebView loading. The page talks to native code through the "webToMobile"
 * JavaScript object, whose messages reach command handlers and listeners resolved from a Koin
 * scope created for each view instance. Native state such as safe-area insets, font scale, the
 * access-token cookie and refresh triggers is pushed into the page as CSS variables, cookies or
 * messages. setupWebView must run before content loads, and destroy releases the shared dispose
 * bag, the bound handlers and the scope, in that order.
 */
package com.cynotor.webview.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.util.AttributeSet
import android.util.Log
import android.view.DisplayCutout
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.cynotor.android.settings.geofencing.ui.GetGeofencingWifiNetworksCommandHandler
import com.cynotor.android.settings.geofencing.ui.RequestLocationPermissionCommandHandler
import com.cynotor.android.settings.geofencing.ui.SaveGeofencingWifiNetworksCommandHandler
import com.cynotor.android.settings.geofencing.ui.SetGeofencingCommandHandler
import com.cynotor.android.settings.geofencing.ui.SetGeofencingWifiDetectionCommandHandler
import com.cynotor.android.utils.Snitcher
import com.cynotor.android.utils.Util
import com.cynotor.auth.ui.commandhandler.RenewAccessTokenCommandListener
import com.cynotor.billing.autoassist.ui.RestoreSubscriptionCommandHandler
import com.cynotor.billing.autoassist.ui.StartSubscriptionCommandHandler
import com.cynotor.billing.autoassist.ui.commandhandler.GetAllStoreProductsCommandHandler
import com.cynotor.common.analytics.domain.repository.ElasticsearchRepository
import com.cynotor.common.analytics.ui.AnalyticsCommandHandler
import com.cynotor.common.domain.repository.SelectedHomeRepository
import com.cynotor.common.ui.navigation.deeplinking.DeepLinkingOpener
import com.cynotor.common.util.findActivity
import com.cynotor.common.util.openExternalUrl
import com.cynotor.common.util.getStatusBarHeight
import com.cynotor.common.util.getNavigationBarHeight
import com.cynotor.common.util.subscribeObservable
import com.cynotor.common.util.subscribeSingle
import com.cynotor.featureflags.domain.model.FeatureFlag
import com.cynotor.featureflags.domain.repository.FeatureFlagsRepository
import com.cynotor.gdpr.ui.commandhandler.ConsentChangedCommandListener
import com.cynotor.geolocation.ui.GetGeolocationMessageCommandHandler
import com.cynotor.home.more.ui.commandhandler.GetAnalyticsDataSettingsCommandHandler
import com.cynotor.home.more.ui.commandhandler.LogOutUserCommandHandler
import com.cynotor.home.more.ui.commandhandler.SendDebugLogsCommandHandler
import com.cynotor.home.more.ui.commandhandler.SetShareAnalyticsDataCommandHandler
import com.cynotor.home.more.ui.commandhandler.SetShareDebuggingInfoCommandHandler
import com.cynotor.home.settings.ui.commandhandler.GetNotificationsAllowedCommandHandler
import com.cynotor.home.settings.ui.commandhandler.SetStyleCommandHandler
import com.cynotor.home.skills.costforecasting.ui.UnlockAutoAssistFromTeaserCommandListener
import com.cynotor.home.ui.interactor.TriggerRefreshPayload
import com.cynotor.installation.ui.StartBluetoothScanCommandHandler
import com.cynotor.login.ui.onboarding.AppOnBoardingActivity
import com.cynotor.startup.ui.StartupActivity
import com.cynotor.webview.communication.domain.model.WebAppMessageResult
import com.cynotor.webview.communication.domain.usecase.AsyncWebAppMessage
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.communication.domain.usecase.OnWebAppMessageReceivedUseCase
import com.cynotor.webview.communication.domain.usecase.ProcessAsyncWebAppMessageUseCase
import com.cynotor.webview.communication.domain.usecase.SendMessageToWebAppUseCase
import com.cynotor.webview.domain.ServiceWorkerCacheCleaner
import com.cynotor.webview.domain.ServiceWorkerHealthTracker
import com.cynotor.webview.domain.StandardWebAppCloseHandlerFactory
import com.cynotor.webview.domain.TadoWebViewParent
import com.cynotor.webview.domain.WebAppCloseHandler
import com.cynotor.webview.domain.model.OnWebAppReadyPayload
import com.cynotor.webview.domain.usecase.AccessToken
import com.cynotor.webview.domain.usecase.BundledWebAppUseCase
import com.cynotor.webview.domain.usecase.ConfigureWebViewAnalyticsUserPropertiesUseCase
import com.cynotor.webview.domain.usecase.GetMimeTypeUseCase
import com.cynotor.webview.domain.usecase.ProxyApiRequestUseCase
import com.cynotor.webview.domain.usecase.SendWebViewLoadingStartTimestampUseCase
import com.cynotor.webview.domain.usecase.SendWebViewMetadataUseCase
import com.cynotor.webview.domain.usecase.TadoWebViewRefreshOAuthUseCase
import com.cynotor.webview.domain.usecase.TriggerRefreshOnNetworkAvailableUseCase
import com.cynotor.webview.domain.usecase.UpdateItemStorageUseCase
import com.cynotor.webview.ui.commandhandler.AsyncMessageNotRespondedToCommandListener
import com.cynotor.webview.ui.commandhandler.CloseWindowCommandListener
import com.cynotor.webview.ui.commandhandler.LoadAutoAssistOffersCommandListener
import com.cynotor.webview.ui.commandhandler.OnWebAppReadyCommandHandler
import com.cynotor.webview.ui.commandhandler.OpenSystemSettingsCommandListener
import com.cynotor.webview.ui.commandhandler.OpenUrlCommandListener
import com.cynotor.webview.ui.commandhandler.RefreshHomeCommandListener
import com.cynotor.webview.ui.commandhandler.RemoveItemCommandHandler
import com.cynotor.webview.ui.commandhandler.RetrieveItemCommandHandler
import com.cynotor.webview.ui.commandhandler.StoreItemCommandHandler
import com.cynotor.webview.ui.commandhandler.TrackPerformanceCommandListener
import com.cynotor.webview.ui.commandhandler.TriggerHapticFeedbackCommandListener
import com.cynotor.webview.ui.commandhandler.WebAppCommandHandler
import com.cynotor.webview.ui.commandhandler.WebAppCommandListener
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.URI
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import webclient.WebAppClient
import webclient.WebViewRequest

/**
 * Also implements AutoCloseable so it can be used with `use`; close simply delegates to destroy.
 */
class TadoWebView : WebView, KoinComponent, AutoCloseable {
    /**
     * Created lazily on first use of any scope-injected member, which happens during construction
     * through the eager scope.get calls further down. Every scope.inject member below lives as
     * long as this scope, and destroy closes it.
     */
    private val scope by lazy { createWebViewScope(this) }
    val bindWebAppMessageUseCase by scope.inject<BindWebAppMessageUseCase>()
    /**
     * Injection is lazy, so this parameter block runs on first access, after construction. By then
     * onWebAppReadyCommandHandler, which onWebAppReady reads, has already been assigned.
     */
    val sendMessageToWebAppUseCase by scope.inject<SendMessageToWebAppUseCase> {
        parametersOf(onWebAppReady)
    }
    private val onWebAppMessageReceivedUseCase by scope.inject<OnWebAppMessageReceivedUseCase>()
    private val processAsyncWebAppMessageUseCase by scope.inject<ProcessAsyncWebAppMessageUseCase>()
    private val featureFlagsRepository by inject<FeatureFlagsRepository>()
    private val selectedHomeRepository by inject<SelectedHomeRepository>()
    /**
     * Receives every URL passed through loadedUrlChanged. As a PublishSubject, it delivers only
     * the URLs emitted after a subscriber attaches.
     */
    private val urlSubject = PublishSubject.create<String>()
    /**
     * Shared with many of the use cases below through parametersOf, so their subscriptions end
     * together when destroy disposes it.
     */
    private val disposeBag by scope.inject<CompositeDisposable>()
    private val refreshOAuthUseCase by scope.inject<TadoWebViewRefreshOAuthUseCase> {
        parametersOf(sendMessageToWebAppUseCase, urlSubject, disposeBag)
    }
    private val sendMetadataUseCase by scope.inject<SendWebViewMetadataUseCase> {
        parametersOf(sendMessageToWebAppUseCase, disposeBag, onWebAppReady)
    }
    private val configureWebViewAnalyticsUserPropertiesUseCase by scope.inject<ConfigureWebViewAnalyticsUserPropertiesUseCase> {
        parametersOf(sendMessageToWebAppUseCase, disposeBag, onWebAppReady)
    }
    private val sendWebViewLoadingStartTimestampUseCase by scope.inject<SendWebViewLoadingStartTimestampUseCase> {
        parametersOf(sendMessageToWebAppUseCase, onWebAppReady, disposeBag)
    }
    private val triggerRefreshOnNetworkAvailableUseCase by scope.inject<TriggerRefreshOnNetworkAvailableUseCase> {
        parametersOf(sendMessageToWebAppUseCase, disposeBag)
    }
    private val loadAutoAssistOffersCommandListener by scope.inject<LoadAutoAssistOffersCommandListener> {
        parametersOf(sendMessageToWebAppUseCase, disposeBag)
    }
    /**
     * The activity is passed as a lambda, so it is looked up each time the listener runs and is
     * not captured once at injection time.
     */
    private val openSystemSettingsCommandListener by scope.inject<OpenSystemSettingsCommandListener> {
        parametersOf({ context.findActivity() })
    }
    private val openUrlCommandListener by scope.inject<OpenUrlCommandListener> {
        parametersOf({ context.findActivity() })
    }
    private val unlockAutoAssistFromTeaserCommandListener by scope.inject<UnlockAutoAssistFromTeaserCommandListener> {
        parametersOf({ context.findActivity() })
    }
    private val serviceWorkerCacheCleaner by inject<ServiceWorkerCacheCleaner>()
    /**
     * The tracker receives a setter that replaces onDebug.
     * asyncMessageNotRespondedToCommandListener gets the same kind of setter, so whichever one
     * assigns last receives the JavaScript debug strings.
     */
    private val serviceWorkerHealthTracker by scope.inject<ServiceWorkerHealthTracker> {
        parametersOf({ doOnDebug: (String) -> Unit -> onDebug = doOnDebug })
    }
    private val bundledWebAppUseCase by inject<BundledWebAppUseCase>()
    private val getMimeTypeUseCase by inject<GetMimeTypeUseCase>()
    private val proxyApiRequestUseCase by inject<ProxyApiRequestUseCase>()
    /**
     * loadedUrl and disposeBag are also passed as lambdas, so the listener reads their current
     * values at call time.
     */
    private val asyncMessageNotRespondedToCommandListener by scope.inject<AsyncMessageNotRespondedToCommandListener> {
        parametersOf(
            { loadedUrl },
            { disposeBag },
            { context.findActivity() },
            { doOnDebug: (String) -> Unit -> onDebug = doOnDebug }
        )
    }
    private val elasticsearchRepository by inject<ElasticsearchRepository>()

    /**
     * Replaceable by callers; by default each page console message is written to the log file at
     * VERBOSE level.
     */
    var onConsoleMessage: (ConsoleMessage) -> Unit =
        { message -> logConsoleMessage(this, message) }
    private val updateItemStorageUseCase by scope.inject<UpdateItemStorageUseCase> {
        parametersOf(sendMessageToWebAppUseCase)
    }
    private val storeItemCommandHandler by scope.inject<StoreItemCommandHandler> {
        parametersOf(updateItemStorageUseCase)
    }
    private val renewAccessTokenCommandListener by scope.inject<RenewAccessTokenCommandListener> {
        parametersOf(refreshOAuthUseCase)
    }
    /**
     * Resolved eagerly, unlike the lazy members, because onWebAppReady and onConfigurationChanged
     * read it directly.
     */
    private val onWebAppReadyCommandHandler: OnWebAppReadyCommandHandler = scope.get()
    private val uiComponentStateCommandHandler: UiComponentStateCommandHandler = scope.get()
    /**
     * Single.create is cold, so each subscriber runs the activity lookup again and may add its own
     * attach listener.
     */
    val parentActivity: Single<AppCompatActivity> by lazy { createParentActivitySingle(this) }
    /**
     * cache() makes every subscriber share one close handler instead of creating a new one per
     * subscription.
     */
    private val webAppCloseHandler: Single<WebAppCloseHandler> by lazy { createCloseHandlerSingle(this) }

    val onWebAppReady: Observable<OnWebAppReadyPayload>
        get() = onWebAppReadyCommandHandler.onWebAppReady

    var onPageStarted: (() -> Unit)? = null

    var onPageFinished: (() -> Unit)? = null

    var onError: ((String?) -> Unit)? = null

    var onDestroy: (() -> Unit)? = null
    /**
     * Set only by the XML constructor, so setupWebView keeps the layout params that came from the
     * layout file.
     */
    private var createdFromXmlLayout = false
    /**
     * Changed only by loadedUrlChanged, which both loadUrl overrides call before loading.
     */
    private var _loadedUrl: String? = null
    val loadedUrl: String?
        get() = _loadedUrl
    /**
     * Every bound handler and listener is recorded here so destroy can unbind each one.
     */
    private val activeCommandHandlers = mutableListOf<WebAppCommandHandler<*, *>>()
    private val activeCommandListeners = mutableListOf<WebAppCommandListener<*>>()
    /**
     * Each class is resolved from the scope by its type in addDefaultCommandHandlers. A class
     * added here needs a matching scope definition, or scope.get throws during setup.
     */
    private val defaultCommandHandlers: List<KClass<*>> = listOf(
        GetGeolocationMessageCommandHandler::class,
        SetGeofencingCommandHandler::class,
        GetGeofencingWifiNetworksCommandHandler::class,
        SaveGeofencingWifiNetworksCommandHandler::class,
        SetGeofencingWifiDetectionCommandHandler::class,
        RequestLocationPermissionCommandHandler::class,
        StartSubscriptionCommandHandler::class,
        RestoreSubscriptionCommandHandler::class,
        GetAllStoreProductsCommandHandler::class,
        GetAnalyticsDataSettingsCommandHandler::class,
        SetShareAnalyticsDataCommandHandler::class,
        SetShareDebuggingInfoCommandHandler::class,
        SendDebugLogsCommandHandler::class,
        LogOutUserCommandHandler::class,
        SetStyleCommandHandler::class,
        GetNotificationsAllowedCommandHandler::class,
        RetrieveItemCommandHandler::class,
        RemoveItemCommandHandler::class,
        StartBluetoothScanCommandHandler::class,
        AnalyticsCommandHandler::class,
    )
    private val defaultCommandListeners: List<KClass<*>> = listOf(
        TriggerHapticFeedbackCommandListener::class,
        TrackPerformanceCommandListener::class,
        RefreshHomeCommandListener::class,
        ConsentChangedCommandListener::class,
    )
    /**
     * Stays null until a setter lambda assigns it; while it is null, the JavaScript debug calls
     * are dropped.
     */
    private var onDebug: ((String) -> Unit)? = null
    /**
     * When this is null, onShowFileChooser returns false even for image capture requests.
     */
    private var capturePhotoOnShowFileChooser: ((ValueCallback<Array<Uri>>) -> Unit)? = null
    private val webViewName: String

    constructor(context: Context, webViewName: String) : super(context) {
        this.webViewName = webViewName
    }

    /**
     * Gives XML-inflated views a fixed name and marks them so setupWebView leaves their layout
     * params alone.
     */
    internal constructor(context: Context, attrs: AttributeSet) : this(
        context,
        attrs,
        "CreatedFromXmlLayout"
    ) {
        createdFromXmlLayout = true
    }

    internal constructor(context: Context, attrs: AttributeSet, webViewName: String) :
            super(context, attrs) {
        this.webViewName = webViewName
    }

    /**
     * The value of the [WebSettings] zoom value will try to scale the font
     * as the device does. This will apply that scaling to a zoom of 100 (no zoom). This way,
     * the font will not zoom in when using a larger device font size.
     */
    fun applyFontScaling() {
        // The text zoom is pinned to 100 first so the WebView does not scale fonts on its own. The
        // scale is then handed to the page, for example a fontScale of 1.3 sets
        // '--android-font-scaling' to '1.3'.
        settings.textZoom = NO_FONT_SCALING_FACTOR
        val androidFontScaling = resources.configuration.fontScale
        evaluateJavascript(
            """
                            document.documentElement.style.setProperty(
                            '--android-font-scaling', '${androidFontScaling}'
                            );
                        """.trimIndent(),
            null
        )
    }

    fun updateBottomBarInsets(isDisplayingBottomBar: Boolean) {
        // Runs only once a host activity is available. Each call adds one subscription to
        // disposeBag.
        parentActivity.subscribeSingle { activity ->
            applySafeAreaInsets(this, isDisplayingBottomBar, activity)
        }.addTo(disposeBag)
    }

    /**
     * Returns null if any link in the chain is missing: no activity, no window, no decor view, no
     * root insets (for example before the view is attached), or no cutout.
     */
    private val densityIndependentDisplayCutOut: TadoWebView.DensityIndependentDisplayCutout?
        get() {
            val activity = context.findActivity() ?: return null
            val window = activity.window ?: return null
            val rootView = window.decorView ?: return null
            val windowInsets = rootView.rootWindowInsets ?: return null
            val displayCutout = windowInsets.displayCutout ?: return null
            return DensityIndependentDisplayCutout(displayCutout)
        }

    fun handleReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        errorCode: Int?,
        errorDescription: String?
    ) {
        // A request for about:blank that fails with ERROR_UNSUPPORTED_SCHEME is ignored entirely.
        val isABlankPageAndErrorRequest: Boolean = errorCode == WebViewClient.ERROR_UNSUPPORTED_SCHEME &&
                request != null &&
                request.url?.toString()?.trim()?.equals(BLANK_PAGE_URL, true) == true

        if (isABlankPageAndErrorRequest) {
            return
        }

        // Errors from subresources are ignored. When a request is given and its URL differs from
        // the current page URL (for example a failing image on a loaded page), nothing is
        // reported. A null request, as the legacy callback passes, never takes this branch.
        val shouldIgnore = request != null && view?.url?.let(Uri::parse) != request.url
        if (shouldIgnore) {
            return
        }

        // A status of 404 is never reported. Every other code reaches onError, including the
        // negative WebViewClient ERROR_ constants and HTTP codes such as 500. onError stays null
        // until observeParentActivity installs it.
        val shouldNotFilterOutActualError = errorCode != 404
        if (shouldNotFilterOutActualError) {
            onError?.invoke(errorDescription)
        }
    }

    fun clearServiceWorkerCache() {
        serviceWorkerCacheCleaner.clearServiceWorkerCache()
    }

    /**
     * Throws IOException when the asset does not exist. The opened stream is handed to the
     * WebResourceResponse and is not closed here.
     */
    @Throws(IOException::class)
    fun loadBundledAsset(assetPath: String): WebResourceResponse {
        val mimeType = getMimeTypeUseCase.getMimeType(assetPath)
        val inputStream = context.assets.open(assetPath)
        return WebResourceResponse(mimeType, "UTF-8", inputStream)
    }

    /**
     * The customization runs only after the host activity is known and the cached close handler
     * exists. The handler it receives is bound to the given lifecycleOwner.
     */
    fun customizeWebAppCloseHandler(
        lifecycleOwner: LifecycleOwner,
        customize: WebAppCloseHandler.() -> Unit
    ) {
        webAppCloseHandler.subscribeSingle { closeHandler ->
            val boundHandler = closeHandler.createLifecycleAwareHandler(lifecycleOwner)
            customize(boundHandler)
        }.addTo(disposeBag)
    }

    /**
     * Reached from shouldInterceptRequest, which WebView calls off the UI thread. A null result
     * makes the caller fall back to the default loading.
     */
    fun interceptRequest(request: WebViewRequest): WebResourceResponse? {
        val requestUri = Uri.parse(request.url)
        val matchesApiRequest = proxyApiRequestUseCase.isApiRequest(requestUri)
        val result = if (matchesApiRequest) {
            proxyApiRequest(request)
        } else {
            loadBundledResponse(requestUri)
        }
        return result
    }

    fun createJsInterface(): TadoWebViewJsInterface {
        val jsInterface = object : TadoWebViewJsInterface {
            @JavascriptInterface
            override fun debug(info: String) {
                onDebug?.invoke(info)
            }

            @JavascriptInterface
            override fun postMessage(methodInvocationJson: String): String {
                return onWebAppMessageReceivedUseCase.processSerializedMessage(methodInvocationJson)
            }
        }
        return jsInterface
    }

    fun createChromeClient(): WebChromeClient {
        val client = object : WebChromeClient() {
            // Returning true marks the message as handled, so only the onConsoleMessage callback
            // sees it.
            override fun onConsoleMessage(message: ConsoleMessage): Boolean {
                this@TadoWebView.onConsoleMessage.invoke(message)
                return true
            }

            override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message?
            ): Boolean {
                // Runs for new-window requests, which are enabled by
                // setSupportMultipleWindows(true) in setupWebView. The link URL comes from the
                // hit-test result of the last touch and opens outside this WebView. The method
                // returns true whenever a URL was found, even if the context is null.
                val deepLink = view?.hitTestResult?.extra
                val opened: Boolean = if (deepLink != null) {
                    val context = view?.context
                    if (context != null) {
                        context.openExternalUrl(deepLink)
                    }
                    true
                } else {
                    false
                }
                return opened
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams,
            ): Boolean {
                var handled = false
                if (fileChooserParams.isCaptureEnabled) {
                    val acceptTypes = fileChooserParams.acceptTypes
                    val looksLikeImage = acceptTypes?.any { type -> type.startsWith("image/") } == true
                    if (looksLikeImage) {
                        if (capturePhotoOnShowFileChooser == null) {
                            return handled
                        }
                        capturePhotoOnShowFileChooser?.invoke(filePathCallback)
                        handled = true
                    }
                }
                return handled
            }
        }
        return client
    }

    /**
     * All wiring happens here: subscriptions, settings, clients, the JavaScript bridge, handlers
     * and listeners. It must be called before loadUrl so the first page load is intercepted and
     * can reach native code.
     */
    fun setupWebView(
        allowLocalStorage: Boolean = false,
        allowAlgorithmicDarkening: Boolean = true,
        allowRefreshOnNetworkAvailable: Boolean = true,
    ) {
        if (!createdFromXmlLayout) {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        overScrollMode = View.OVER_SCROLL_NEVER

        // Once the page reports it is ready, the insets and font scaling are applied again on the
        // main thread, since the page can only use them after it has loaded.
        onWebAppReady
            .observeOn(AndroidSchedulers.mainThread()).subscribeObservable { payload ->
                handleWebAppReady(this, payload)
            }.addTo(disposeBag)
        // Each access-token change overwrites the accessToken cookie for the current base URL.
        refreshOAuthUseCase.observeAccessTokenChanges { accessToken, baseUrl ->
            setAccessTokenCookie(accessToken, baseUrl)
        }
        sendMetadataUseCase.startObserving()
        configureWebViewAnalyticsUserPropertiesUseCase.trackAnalyticsProperties(
            WebView.getCurrentWebViewPackage()?.versionName
        )

        // setWebContentsDebuggingEnabled is process-wide, so this flag affects every WebView in
        // the app, not just this one.
        featureFlagsRepository.observeFeatureFlag(FeatureFlag.ANDROID_PROD_WEBVIEW_DEBUGGABLE)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isDebuggable ->
                applyWebContentsDebugging(this, isDebuggable)
            }
            .addTo(disposeBag)

        // Multiple-window support is what lets onCreateWindow in the chrome client be called. DOM
        // storage is enabled only when the caller allows it.
        with(settings) {
            javaScriptEnabled = true
            domStorageEnabled = allowLocalStorage
            setSupportMultipleWindows(true)
        }

        webChromeClient = createChromeClient()

        // The page sees this object as window.webToMobile. destroy removes it under the same name.
        addJavascriptInterface(createJsInterface(), "webToMobile")

        webViewClient = createWebViewClient()

        bindWebAppMessages()

        addDefaultCommandHandlers()

        addDefaultCommandListeners()

        observeParentActivity()

        this.refreshOnHomeChange(disposeBag)

        // Darkening is allowed only from setup until the first onPageFinished, which turns it off
        // again whenever the feature is supported.
        if (allowAlgorithmicDarkening &&
            WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)
        ) {
            setAlgorithmicDarkening(
                webViewSettings = settings,
                algorithmicDarkeningAllowed = true
            )
        }

        if (allowRefreshOnNetworkAvailable) {
            triggerRefreshOnNetworkAvailableUseCase.observeNetworkAvailability()
        }

        // Lets page media start playing without a user gesture.
        settings.mediaPlaybackRequiresUserGesture = false
    }

    private fun setAlgorithmicDarkening(
        webViewSettings: WebSettings,
        algorithmicDarkeningAllowed: Boolean,
    ) {
        WebSettingsCompat.setAlgorithmicDarkeningAllowed(webViewSettings, algorithmicDarkeningAllowed)
    }

    fun createWebViewClient(): WebViewClient {
        val client =
            object : WebAppClient(this@TadoWebView), KoinComponent {

                // Resolved lazily from the global Koin container, not from the web view scope.
                val deepLinkingOpener by inject<DeepLinkingOpener>()

                override fun shouldInterceptRequest(
                    view: WebView,
                    request: WebViewRequest
                ): WebResourceResponse? {
                    val requestedUrl = Uri.parse(request.url)

                    // Requests outside the bundled web app's scheme and host go straight to the
                    // default loading. Web-app requests fall back to it as well when
                    // interceptRequest returns null.
                    val isRequestNotFromWeb = bundledWebAppUseCase
                        .isNotTadoWebApp(requestedUrl.scheme, requestedUrl.host)
                    if (isRequestNotFromWeb) {
                        return super.shouldInterceptRequest(view, request)
                    }

                    val interceptedRequest = interceptRequest(request)

                    val WebResourceResponse = interceptedRequest ?: super.shouldInterceptRequest(
                        view,
                        request
                    )
                    return WebResourceResponse
                }

                // Returning false lets the WebView load http and https links itself. Any other
                // scheme is first offered to deep linking and otherwise opened externally, and
                // true cancels the load in this view. The comparison is case-sensitive, so a
                // scheme such as "HTTPS" goes down the deep-link path.
                fun openUrl(view: WebView, url: Uri): Boolean {

                    val scheme = url.scheme

                    val areNativeProtocols = scheme in listOf("http", "https")
                    if (areNativeProtocols) {
                        return false
                    }

                    val didOpenDeepLink = view.context?.let { context ->
                        deepLinkingOpener.openDeepLink(context, url)
                    }
                    if (didOpenDeepLink != true) {
                        view.context.openExternalUrl(url.toString())
                    }
                    return true
                }

                // Runs after every page finish, so algorithmic darkening stays disabled for all
                // loads after the first.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)

                    this@TadoWebView.onPageFinished?.invoke()
                    if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                        setAlgorithmicDarkening(
                            webViewSettings = this@TadoWebView.settings,
                            algorithmicDarkeningAllowed = false
                        )
                    }
                }

                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)

                    // The start timestamp is recorded before the caller's onPageStarted callback
                    // runs.
                    sendWebViewLoadingStartTimestampUseCase.markLoadingStart()

                    this@TadoWebView.onPageStarted?.invoke()
                }

                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    super.onReceivedError(view, errorCode, description, failingUrl)

                    // The legacy callback has no request object, so the subresource filter in
                    // handleReceivedError never applies to these errors.
                    handleReceivedError(view, null, errorCode, description)
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?,
                ) {
                    super.onReceivedError(view, request, error)

                    // When error is null, the description becomes the string "null" rather than a
                    // null value.
                    handleReceivedError(view, request, error?.errorCode, error?.description.toString())
                }

                override fun onReceivedHttpError(
                    view: WebView,
                    request: WebResourceRequest,
                    errorResponse: WebResourceResponse
                ) {
                    super.onReceivedHttpError(view, request, errorResponse)

                    // The HTTP status code takes the place of the error code, so a 404 is filtered
                    // out while, for example, a 500 on the main page reaches onError.
                    handleReceivedError(
                        view,
                        request,
                        errorResponse.statusCode,
                        errorResponse.reasonPhrase
                    )
                }

                // The older string overload goes through the same openUrl logic as the
                // request-based one.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return openUrl(view, Uri.parse(url))
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    return openUrl(view, request.url)
                }
            }
        return client
    }

    /**
     * If the resolved asset cannot be opened, the language's index page is served instead, so an
     * unknown path is answered with the app's index. If that also fails, the failure is logged and
     * null is returned, and the caller falls back to the default loading.
     */
    fun loadBundledResponse(url: Uri): WebResourceResponse? {
        var response: WebResourceResponse? = null
        val currentLanguageCode = Util.getCurrentLocale().language
        val assetPath = bundledWebAppUseCase.resolveAssetPath(url.pathSegments, currentLanguageCode)
        try {
            response = loadBundledAsset(assetPath)
        } catch (e: Exception) {
            try {
                val indexHtmlPage = bundledWebAppUseCase.getIndexPagePath(currentLanguageCode)
                response = loadBundledAsset(indexHtmlPage)
            } catch (ex: Exception) {
                Snitcher.start().toRemote().toFile().log("Couldn't load asset: $assetPath")
            }
        }
        return response
    }

    fun checkServiceWorkerHealth() {
        serviceWorkerHealthTracker.reportServiceWorkerHealth()
    }

    override fun close() {
        destroy()
    }

    /**
     * The order matters. The JavaScript bridge is removed and subscriptions are disposed before
     * handlers unbind, so no message arrives halfway through teardown. Closing the scope is posted
     * to a later message instead of done here.
     */
    override fun destroy() {
        Snitcher.start().toRemote().log(Log.INFO, "Destroying webview with url $loadedUrl")
        onDestroy?.invoke()
        removeJavascriptInterface("webToMobile")
        disposeBag.dispose()
        activeCommandHandlers.forEach { commandHandler ->
            commandHandler.unbind()
        }
        activeCommandListeners.forEach { commandListener ->
            commandListener.unbind()
        }
        post {
            scope.close()
        }
        super.destroy()
    }

    /**
     * Both loadUrl overloads record the URL before loading, so urlSubject and loadedUrl see it
     * before any page callback fires.
     */
    override fun loadUrl(url: String) {
        loadedUrlChanged(url)
        super.loadUrl(url)
    }

    override fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>) {
        loadedUrlChanged(url)
        super.loadUrl(url, additionalHttpHeaders)
    }

    /**
     * Public so that callers loading content another way can also update loadedUrl and notify
     * urlSubject.
     */
    fun loadedUrlChanged(url: String) {
        _loadedUrl = url
        urlSubject.onNext(url)
        Snitcher.start().log(Log.DEBUG, "webView", url)
    }

    /**
     * A null proxy result passes through as null, which makes shouldInterceptRequest use the
     * default loading.
     */
    fun proxyApiRequest(request: WebViewRequest): WebResourceResponse? {
        val proxyResult = proxyApiRequestUseCase.proxyRequest(request)
        val response = proxyResult?.let {
            WebResourceResponse(
                proxyResult.mimeType,
                proxyResult.encoding,
                proxyResult.statusCode,
                proxyResult.reasonPhrase,
                proxyResult.responseHeaders,
                proxyResult.data
            )
        }
        return response
    }

    /** While disabled, touches are consumed before they reach the page. */
    @SuppressLint("ClickableViewAccessibility")
    fun setInteractionEnabled(enabled: Boolean) {
        // Each call replaces any touch listener previously set on this view.
        setOnTouchListener { _, _ -> !enabled }
    }

    fun setCapturePhotoOnShowFileChooser(capturePhoto: (ValueCallback<Array<Uri>>) -> Unit) {
        capturePhotoOnShowFileChooser = capturePhoto
    }

    /**
     * Asks the page, through the "triggerRefresh" message, to refresh its home data.
     */
    fun triggerRefresh() {
        sendMessageToWebAppUseCase.sendToWebApp(
            "triggerRefresh",
            TriggerRefreshPayload(TriggerRefreshPayload.Data.HOME),
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The 24-hour format is sent again on every attach to a window.
        sendMetadataUseCase.onIs24HourFormatChanged()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A configuration change such as rotation can move the cutout and system bars, so the
        // insets are recomputed using the last bottom-bar state the page reported.
        updateBottomBarInsets(uiComponentStateCommandHandler.lastDisplayBottomBarReceived)
    }

    /**
     * Each handler is recorded before it is bound, so destroy unbinds every handler that was
     * bound.
     */
    private fun registerCommandHandler(commandHandler: WebAppCommandHandler<*, *>) {
        activeCommandHandlers.add(commandHandler)
        commandHandler.bind()
    }

    /**
     * The three handlers registered after the loop are instances this class already holds or
     * configures with parameters, so they are registered directly rather than looked up by class.
     */
    private fun addDefaultCommandHandlers() {
        defaultCommandHandlers.forEach { commandHandler ->
            val instance = scope.get<WebAppCommandHandler<*, *>>(commandHandler)
            registerCommandHandler(instance)
        }
        registerCommandHandler(onWebAppReadyCommandHandler)
        registerCommandHandler(uiComponentStateCommandHandler)
        registerCommandHandler(storeItemCommandHandler)
    }

    /**
     * Public, so listeners registered from outside are also unbound in destroy.
     */
    fun registerCommandListener(commandListener: WebAppCommandListener<*>) {
        activeCommandListeners.add(commandListener)
        commandListener.bind()
    }

    private fun addDefaultCommandListeners() {
        defaultCommandListeners.forEach { commandListener ->
            val instance = scope.get<WebAppCommandListener<*>>(commandListener)
            registerCommandListener(instance)
        }
        registerCommandListener(renewAccessTokenCommandListener)
        registerCommandListener(loadAutoAssistOffersCommandListener)
        registerCommandListener(asyncMessageNotRespondedToCommandListener)
        registerCommandListener(openSystemSettingsCommandListener)
        registerCommandListener(openUrlCommandListener)
        registerCommandListener(unlockAutoAssistFromTeaserCommandListener)
    }

    /**
     * CloseWindowCommandListener is registered only once the cached close handler exists, which
     * requires a host activity. Messages under "callMethodAsync" are logged with the current URL
     * and then passed to processAsyncWebAppMessageUseCase.
     */
    private fun bindWebAppMessages() {
        bindWebAppMessageUseCase.apply {
            webAppCloseHandler.subscribeSingle { closeHandler ->
                scope.get<CloseWindowCommandListener> { parametersOf(closeHandler) }
                    .run(::registerCommandListener)
            }.addTo(disposeBag)

            val asyncWebAppHandler: (AsyncWebAppMessage) -> WebAppMessageResult = { message ->
                elasticsearchRepository.logDetail("WebView with url $loadedUrl is trying to handleAsyncMessage with payload $message")
                processAsyncWebAppMessageUseCase.handleMessage(message)
            }

            addWebAppListener("callMethodAsync", AsyncWebAppMessage::class.java, asyncWebAppHandler)
        }
    }

    @SuppressLint("CheckResult")
    private fun observeParentActivity() {
        // This subscription is not added to disposeBag. It installs onError once a host activity
        // is available, and errors reported before that point are dropped.
        parentActivity.subscribeSingle { showLoadingErrorDialog(this, it) }
    }

    // Refreshes the web app whenever the selected home changes after the initial one.
    private fun TadoWebView.refreshOnHomeChange(disposeBagOnDestroy: CompositeDisposable) {
        selectedHomeRepository.observeSelectedHome()
            .filter { it.value != null }
            .distinctUntilChanged()
            .skip(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservable { triggerRefresh() }
            .addTo(disposeBagOnDestroy)
    }

    /**
     * Converts cutout insets from pixels to dp. For example, 84 px at a density of 2.625 gives 32.
     */
    inner class DensityIndependentDisplayCutout(nativeCutout: DisplayCutout) {
        val safeInsetLeft: Int = nativeCutout.safeInsetLeft.toDensityIndependentPixels()
        val safeInsetRight: Int = nativeCutout.safeInsetRight.toDensityIndependentPixels()
        val safeInsetTop: Int = nativeCutout.safeInsetTop.toDensityIndependentPixels()
        val safeInsetBottom: Int = nativeCutout.safeInsetBottom.toDensityIndependentPixels()

        fun Int.toDensityIndependentPixels(): Int =
            (this / this@TadoWebView.resources.displayMetrics.density).roundToInt()
    }

    interface TadoWebViewJsInterface {
        @JavascriptInterface
        fun debug(info: String)

        @JavascriptInterface
        fun postMessage(methodInvocationJson: String): String
    }

    companion object {

        private const val BLANK_PAGE_URL = "about:blank"
        /**
         * 100 is the zoom of a page without any scaling.
         * The android font scaling will multiply that by a number to make the font bigger or smaller.
         */
        private const val NO_FONT_SCALING_FACTOR: Int = 100

        /**
         * The scope id is the view's identity hash in hex. The WeakReference is resolved
         * immediately with this view, so scoped definitions can reach the view without holding it
         * strongly.
         */
        private fun createWebViewScope(webView: TadoWebView): Scope {
            val koin = webView.getKoin()
            val scopeId = Integer.toHexString(System.identityHashCode(webView))
            val scope = koin.createScope(scopeId, named("WebViewScope"))
            scope.get<WeakReference<TadoWebView>> { parametersOf(webView) }
            return scope
        }

        /**
         * Emits at once if the context already belongs to a host activity. Otherwise it waits for
         * an attach in which the activity qualifies, then removes its listener. If that never
         * happens, it never emits.
         */
        private fun createParentActivitySingle(webView: TadoWebView): Single<AppCompatActivity> {
            return Single.create<AppCompatActivity> { emitter ->
                val activity = webView.context.findActivity() as? AppCompatActivity
                if (activity.isHostActivity()) {
                    emitter.onSuccess(activity!!)
                } else {
                    webView.addOnAttachStateChangeListener(
                        object : View.OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(view: View) {
                                val attachedActivity = webView.context.findActivity() as? AppCompatActivity
                                if (attachedActivity.isHostActivity()) {
                                    emitter.onSuccess(attachedActivity!!)
                                    webView.removeOnAttachStateChangeListener(this)
                                }
                            }

                            override fun onViewDetachedFromWindow(view: View) = Unit
                        }
                    )
                }
            }.observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * Built on parentActivity, so the close handler is created only after a host activity is
         * found.
         */
        private fun createCloseHandlerSingle(webView: TadoWebView): Single<WebAppCloseHandler> {
            return webView.parentActivity
                .map { activity -> createCloseHandler(webView, activity) }
                .cache()
                .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * Lets other code apply the same host-activity rule that the parent activity single uses.
         */
        fun isValidParentActivity(activity: AppCompatActivity?): Boolean = activity.isHostActivity()

        /**
         * A host activity is any non-null AppCompatActivity except StartupActivity and
         * AppOnBoardingActivity.
         */
        private fun AppCompatActivity?.isHostActivity(): Boolean {
            return when (this) {
                null -> false
                is StartupActivity -> false
                is AppOnBoardingActivity -> false
                else -> true
            }
        }

        /**
         * The factory comes from the global Koin container, but it receives this view's scope
         * along with lambdas that read the parent and the dispose bag when called.
         */
        private fun createCloseHandler(
            webView: TadoWebView,
            activity: AppCompatActivity
        ): WebAppCloseHandler {
            return webView.getKoin().get<StandardWebAppCloseHandlerFactory>()
                .createCloseHandler(
                    scope = webView.scope,
                    getParent = { createParent(webView, activity) },
                    getDisposeBag = { webView.disposeBag }
                )
        }

        private fun createParent(
            webView: TadoWebView,
            activity: AppCompatActivity
        ) = TadoWebViewParent.createParent(webView, activity)

        /**
         * Bar heights are converted to dp, and each inset takes the larger of the cutout and the
         * bar. For example, at density 3 a 72 px status bar gives 24 dp, so with a 30 dp cutout
         * top becomes 30. The bottom inset is 0 while the bottom bar is displayed.
         */
        private fun applySafeAreaInsets(
            webView: TadoWebView,
            isDisplayingBottomBar: Boolean,
            activity: AppCompatActivity
        ) {
            val density = webView.resources.displayMetrics.density

            val paddingBars = (webView.context.getStatusBarHeight() / density).roundToInt()
            val paddingBottomBar = (webView.context.getNavigationBarHeight() / density).roundToInt()

            val cutout = webView.densityIndependentDisplayCutOut
            val left = cutout?.safeInsetLeft ?: 0
            val right = cutout?.safeInsetRight ?: 0
            val top = max(cutout?.safeInsetTop ?: 0, paddingBars)
            val bottom = if (isDisplayingBottomBar) {
                0
            } else {
                max(cutout?.safeInsetBottom ?: 0, paddingBottomBar)
            }

            webView.evaluateJavascript(
                """
                            document.documentElement.style.setProperty(
                            '--android-safe-area-inset-left', '${left}px'
                            );
                            document.documentElement.style.setProperty(
                            '--android-safe-area-inset-right', '${right}px'
                            );
                            document.documentElement.style.setProperty(
                            '--android-safe-area-inset-top', '${top}px'
                            );
                            document.documentElement.style.setProperty(
                            '--android-safe-area-inset-bottom', '${bottom}px'
                            );
                        """.trimIndent(),
                null
            )
        }

        /**
         * Debugging and the page's 'showLogs' storage key are switched on and off together.
         */
        private fun applyWebContentsDebugging(webView: TadoWebView, shouldDebug: Boolean) {
            WebView.setWebContentsDebuggingEnabled(shouldDebug)
            if (shouldDebug) {
                webView.evaluateJavascript("localStorage.setItem('showLogs', 'true');", null)
            } else {
                webView.evaluateJavascript("localStorage.removeItem('showLogs');", null)
            }
        }

        /**
         * Writes to the log file only, at VERBOSE level, tagged with the current loaded URL.
         */
        private fun logConsoleMessage(webView: TadoWebView, consoleMessage: ConsoleMessage) {
            Snitcher.start().toFile().log(
                    Log.VERBOSE,
                    "WebView ${webView.loadedUrl} received message: ${consoleMessage.message()}"
                )
        }

        /**
         * The payload is not read; reaching this point is the signal that the page is ready to
         * receive insets and font scaling.
         */
        private fun handleWebAppReady(webView: TadoWebView, payload: OnWebAppReadyPayload) {
            webView.updateBottomBarInsets(webView.uiComponentStateCommandHandler.lastDisplayBottomBarReceived)

            // Adapting android font scaling on webview default sized fonts.
            webView.applyFontScaling()
        }

        /**
         * Sets the cookie as "accessToken=<token>" for the base URL, replacing the previous value
         * each time.
         */
        private fun setAccessTokenCookie(
            accessToken: AccessToken,
            baseUrl: URI,
        ) {
            CookieManager.getInstance().setCookie(
                baseUrl.toString(),
                "accessToken=${accessToken.accessToken}"
            )
        }

        /**
         * Assigning onError here replaces any callback a caller set earlier. The dialog's back
         * action calls onBackPressed on the host activity.
         */
        private fun showLoadingErrorDialog(webView: TadoWebView, activity: AppCompatActivity) {
            val dialog = TadoWebViewLoadingErrorDialog(webView) { handleBackPress(activity) }
            webView.onError = { message -> showErrorDialog(dialog, message) }
        }

        private fun handleBackPress(activity: AppCompatActivity) = activity.onBackPressed()

        /**
         * The message is not used; every reported error opens the same no-internet alert.
         */
        private fun showErrorDialog(dialog: TadoWebViewLoadingErrorDialog, message: String?) {
            dialog.showNoInternetAlert()
        }
    }
}

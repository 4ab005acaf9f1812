/*
 * Builds the Koin module for the web view feature. App-wide singletons cover the clock, version
 * and screen width, URL building, UI state and shared storage, the bundled web app and API proxy,
 * metadata and close handling, and the web view cache. A web view scope then holds one bridge per
 * web view and the command handlers bound to it. Scoped definitions that need per-web-view
 * objects, such as the message sender, dispose bag or activity getter, take them as positional
 * parameters at get() time, so callers must pass them in the order each definition destructures
 * them.
 */
package com.cynotor.webview.di

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.format.DateFormat
import androidx.appcompat.app.AppCompatActivity
import com.cynotor.auth.ui.commandhandler.RenewAccessTokenCommandListener
import com.cynotor.common.di.OKHTTP_AUTHENTICATOR_CLIENT
import com.cynotor.common.di.OKHTTP_DEFAULT_CLIENT
import com.cynotor.common.domain.interactor.VersionInteractor
import com.cynotor.common.domain.interactor.VersionInteractorImpl
import com.cynotor.common.domain.repository.Repository
import com.cynotor.gdpr.ui.commandhandler.ConsentChangedCommandListener
import com.cynotor.home.more.ui.commandhandler.GetAnalyticsDataSettingsCommandHandler
import com.cynotor.home.more.ui.commandhandler.LogOutUserCommandHandler
import com.cynotor.home.more.ui.commandhandler.SendDebugLogsCommandHandler
import com.cynotor.home.more.ui.commandhandler.SetShareAnalyticsDataCommandHandler
import com.cynotor.home.more.ui.commandhandler.SetShareDebuggingInfoCommandHandler
import com.cynotor.home.skills.costforecasting.ui.UnlockAutoAssistFromTeaserCommandListener
import com.cynotor.webview.communication.data.repository.WebAppBindingRepositoryImpl
import com.cynotor.webview.communication.domain.model.DefaultPayloadDeserializer
import com.cynotor.webview.communication.domain.model.PayloadDeserializer
import com.cynotor.webview.communication.domain.repository.WebAppBindingRepository
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.communication.domain.usecase.EvaluateJavascriptUseCase
import com.cynotor.webview.communication.domain.usecase.EvaluateJavascriptUseCaseImpl
import com.cynotor.webview.communication.domain.usecase.OnWebAppMessageReceivedUseCase
import com.cynotor.webview.communication.domain.usecase.ProcessAsyncWebAppMessageUseCase
import com.cynotor.webview.communication.domain.usecase.ProcessWebAppMessageUseCase
import com.cynotor.webview.communication.domain.usecase.SendMessageToWebAppUseCase
import com.cynotor.webview.data.repository.SharedStorageRepositoryImpl
import com.cynotor.webview.data.repository.UiStateRepositoryImpl
import com.cynotor.webview.domain.DefaultWebAppCloseHandler
import com.cynotor.webview.domain.ServiceWorkerCacheCleaner
import com.cynotor.webview.domain.ServiceWorkerHealthTracker
import com.cynotor.webview.domain.StandardWebAppCloseHandlerFactory
import com.cynotor.webview.domain.TadoWebViewUrlBuilder
import com.cynotor.webview.domain.TadoWebViewUrlProvider
import com.cynotor.webview.domain.WebAppCloseHandler
import com.cynotor.webview.domain.model.DeviceMetaDataPayload
import com.cynotor.webview.domain.model.OnWebAppReadyPayload
import com.cynotor.webview.domain.repository.CacheRepository
import com.cynotor.webview.domain.repository.SharedStorageRepository
import com.cynotor.webview.domain.repository.UiStateRepository
import com.cynotor.webview.domain.usecase.BundledWebAppUseCase
import com.cynotor.webview.domain.usecase.ConfigureWebViewAnalyticsUserPropertiesUseCase
import com.cynotor.webview.domain.usecase.DecideFirstVisibleWebViewUseCase
import com.cynotor.webview.domain.usecase.GenerateWebViewMetadataUseCase
import com.cynotor.webview.domain.usecase.GenerateWebViewMetadataUseCaseImpl
import com.cynotor.webview.domain.usecase.GetMimeTypeUseCase
import com.cynotor.webview.domain.usecase.GetScreenWidthUseCase
import com.cynotor.webview.domain.usecase.GetScreenWidthUseCaseImpl
import com.cynotor.webview.domain.usecase.HandleUiComponentStateChangeUseCase
import com.cynotor.webview.domain.usecase.PreCacheSingleWebViewUseCase
import com.cynotor.webview.domain.usecase.ProxyApiRequestUseCase
import com.cynotor.webview.domain.usecase.SendWebViewLoadingStartTimestampUseCase
import com.cynotor.webview.domain.usecase.SendWebViewMetadataUseCase
import com.cynotor.webview.domain.usecase.TadoWebViewRefreshOAuthUseCase
import com.cynotor.webview.domain.usecase.TrackWebAppLoadingFailedUseCase
import com.cynotor.webview.domain.usecase.TrackWebAppLoadingFailedUseCaseImpl
import com.cynotor.webview.domain.usecase.TriggerRefreshOnNetworkAvailableUseCase
import com.cynotor.webview.domain.usecase.UpdateItemStorageUseCase
import com.cynotor.webview.ui.TadoWebView
import com.cynotor.webview.ui.UiComponentStateCommandHandler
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
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.lang.ref.WeakReference
import java.time.Clock
import java.util.Locale
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The web view shell: URL building, bundled web app and API proxy, the web view cache, and the
 * per-web-view scope with the bridge and its default command handlers.
 */
fun createWebViewModule(): Module = module {
    // One clock for the whole app, using the device's default time zone.
    single<Clock> { Clock.systemDefaultZone() }
    single<VersionInteractor> { VersionInteractorImpl(get()) }
    // Passes a lambda, so the application context is fetched only when the use case calls it, not
    // when this singleton is built.
    single<GetScreenWidthUseCase> { GetScreenWidthUseCaseImpl { androidContext() } }

    // A new builder per get(): each one starts from the session and environment of that moment.
    factory {
        // The language comes from a lambda, so a locale change after the builder is created is
        // still seen each time the lambda is called, e.g. "de" after switching to German.
        TadoWebViewUrlBuilder(get(), get(), get(), { Locale.getDefault().language }, get())
    }
    // The provider gets a lambda that resolves a new builder from the factory above on every call
    // of that lambda.
    single { TadoWebViewUrlProvider { get<TadoWebViewUrlBuilder>() } }

    single<UiStateRepository> { UiStateRepositoryImpl(get()) }
    single { HandleUiComponentStateChangeUseCase(get(), get()) }
    // Backed by a private preferences file, so stored items persist across web views and app
    // restarts.
    single<SharedStorageRepository> {
        SharedStorageRepositoryImpl(
            androidContext().getSharedPreferences(SHARED_STORAGE_PREFERENCES, Context.MODE_PRIVATE)
        )
    }

    single { GetMimeTypeUseCase() }
    single { BundledWebAppUseCase(get()) }
    // The two OkHttp clients are told apart only by their qualifiers: one is registered with the
    // authenticator, the other is the default client.
    single {
        ProxyApiRequestUseCase(
            getMimeTypeUseCase = get(),
            authenticatedClient = get(named(OKHTTP_AUTHENTICATOR_CLIENT)),
            defaultClient = get(named(OKHTTP_DEFAULT_CLIENT)),
            trackNonFatalExceptionUseCase = get(),
        )
    }
    // Given the app's private data directory, read from the application info.
    single { ServiceWorkerCacheCleaner(File(androidContext().applicationInfo.dataDir), get()) }
    single<TrackWebAppLoadingFailedUseCase> { TrackWebAppLoadingFailedUseCaseImpl(get()) }
    // Built once per process from the device model, OS release and app version name.
    single {
        DeviceMetaDataPayload(
            model = Build.MODEL,
            osVersion = Build.VERSION.RELEASE,
            version = get<VersionInteractor>().versionName,
            os = OS_NAME,
        )
    }
    // The 24-hour setting is read through a lambda, so a change in the system clock format is
    // picked up each time the lambda is called.
    single<GenerateWebViewMetadataUseCase> {
        GenerateWebViewMetadataUseCaseImpl(
            session = get(),
            is24HourFormat = { DateFormat.is24HourFormat(androidContext()) },
            pushNotificationsPermissionRepository = get(),
            deviceMetaDataPayload = get(),
            gdprConsentRepository = get(),
        )
    }
    single {
        StandardWebAppCloseHandlerFactory(get(), get(), get(), get(), get())
    }

    // The factory's result is cast to the typed repository, and the definition's parameters (it)
    // go straight to the factory. bind makes this same single instance resolvable as Repository
    // too.
    single<CacheRepository<TadoWebView, Context>> {
        WebViewCacheRepositoryFactory().invoke(this, it) as CacheRepository<TadoWebView, Context>
    } bind Repository::class
    single { DecideFirstVisibleWebViewUseCase(get(), get()) }
    single { PreCacheSingleWebViewUseCase(get(), get(), get(), get(), get()) }

    // Everything declared inside belongs to one web view's scope instance and is created at most
    // once per scope.
    webViewScope {
        declareBridge()
        declareDefaultCommandHandlers()
    }
}

/** The bridge of one web view: its bindings, message processing and the way back to the page. */
private fun ScopeDSL.declareBridge() {
    // Scoped instances are created once, so the first get of this in a scope must pass the web
    // view; later parameters are ignored. The reference is weak so the scope does not keep a
    // destroyed web view alive.
    scoped { (webView: TadoWebView) -> WeakReference(webView) }
    // One dispose bag shared by every scoped definition that resolves it from this scope.
    scoped { CompositeDisposable() }
    scoped<WebAppBindingRepository> { WebAppBindingRepositoryImpl() }
    scoped<PayloadDeserializer> { DefaultPayloadDeserializer(get()) }
    scoped { BindWebAppMessageUseCase(get(), get()) }
    scoped { ProcessWebAppMessageUseCase(get()) }
    scoped { OnWebAppMessageReceivedUseCase(get(), get()) }
    scoped<EvaluateJavascriptUseCase> { EvaluateJavascriptUseCaseImpl(get()) }
    // Because the sender is created once per scope, whichever path creates it first fixes its
    // ready stream for the scope's lifetime.
    scoped { parameters ->
        // The web view passes its onWebAppReady stream; handlers resolved before it get the same
        // stream from the scope's ready handler.
        val onWebAppReady = parameters.getOrNull<Observable<OnWebAppReadyPayload>>()
            ?: get<OnWebAppReadyCommandHandler>().onWebAppReady
        SendMessageToWebAppUseCase(get(), get(), onWebAppReady, get())
    }
    scoped { ProcessAsyncWebAppMessageUseCase(get(), get(), get(), get()) }
    // Positional parameters: the sender, the URL stream and the dispose bag, in that order.
    scoped {
        (sendMessage: SendMessageToWebAppUseCase, urlSubject: Observable<String>, disposeBag: CompositeDisposable) ->
        TadoWebViewRefreshOAuthUseCase(get(), get(), sendMessage, urlSubject, disposeBag)
    }
    // Uses the same session, permission, device metadata and consent inputs as the app-wide
    // metadata generator, plus this web view's sender, dispose bag and ready stream, in that
    // parameter order.
    scoped {
        (sendMessage: SendMessageToWebAppUseCase, disposeBag: CompositeDisposable, onWebAppReady: Observable<OnWebAppReadyPayload>) ->
        SendWebViewMetadataUseCase(
            disposeBag = disposeBag,
            session = get(),
            is24HourFormat = { DateFormat.is24HourFormat(androidContext()) },
            sendMessageToWebAppUseCase = sendMessage,
            pushNotificationsPermissionRepository = get(),
            deviceMetaDataPayload = get(),
            gdprConsentRepository = get(),
            onWebAppReadyObservable = onWebAppReady,
        )
    }
    // The first parameter is accepted and ignored, which keeps the same sender, dispose bag and
    // ready stream shape as the definition above.
    scoped {
        (_: SendMessageToWebAppUseCase, disposeBag: CompositeDisposable, onWebAppReady: Observable<OnWebAppReadyPayload>) ->
        ConfigureWebViewAnalyticsUserPropertiesUseCase(get(), onWebAppReady, disposeBag)
    }
    // The order differs from the two definitions above: here the ready stream comes before the
    // dispose bag.
    scoped {
        (sendMessage: SendMessageToWebAppUseCase, onWebAppReady: Observable<OnWebAppReadyPayload>, disposeBag: CompositeDisposable) ->
        SendWebViewLoadingStartTimestampUseCase(sendMessage, get(), onWebAppReady, disposeBag)
    }
    scoped { (sendMessage: SendMessageToWebAppUseCase, disposeBag: CompositeDisposable) ->
        TriggerRefreshOnNetworkAvailableUseCase(get(), sendMessage, disposeBag)
    }
    // Takes the sender as a parameter; StoreItemCommandHandler later receives the finished
    // instance as its own parameter.
    scoped { (sendMessage: SendMessageToWebAppUseCase) -> UpdateItemStorageUseCase(sendMessage, get()) }
    // The URL builder is resolved through a lambda, so each call of that lambda gets a new builder
    // from the factory. The debug listener hook must be passed when the tracker is first created
    // in a scope.
    scoped { (attachDebugListener: ((String) -> Unit) -> Unit) ->
        ServiceWorkerHealthTracker({ get<TadoWebViewUrlBuilder>() }, get(), get(), attachDebugListener)
    }
    scoped<WebAppCloseHandler> { DefaultWebAppCloseHandler(get(), get()) }
}

/** The command handlers and listeners every web view binds, and those it binds on request. */
private fun ScopeDSL.declareDefaultCommandHandlers() {
    // Created without parameters; its onWebAppReady stream is the fallback the sender definition
    // uses when no stream is passed.
    scoped { OnWebAppReadyCommandHandler(get(), get(), get()) }
    scoped { UiComponentStateCommandHandler(get(), get()) }
    // Gets the storage updater as a parameter rather than from the scope, because the updater
    // itself needs a sender parameter to be built.
    scoped { (updateItemStorageUseCase: UpdateItemStorageUseCase) ->
        StoreItemCommandHandler(get(), updateItemStorageUseCase, get())
    }
    scoped { RetrieveItemCommandHandler(get(), get()) }
    scoped { RemoveItemCommandHandler(get(), get()) }
    scoped { GetAnalyticsDataSettingsCommandHandler(get(), get(), get(), get()) }
    scoped { SetShareAnalyticsDataCommandHandler(get(), get(), get()) }
    scoped { SetShareDebuggingInfoCommandHandler(get(), get()) }
    scoped { SendDebugLogsCommandHandler(get(), get(), get(), get()) }
    scoped { LogOutUserCommandHandler(get(), get(), get(), get()) }

    // The context lambda calls webViewContext each time, so it throws once the web view has been
    // garbage-collected.
    scoped { TriggerHapticFeedbackCommandListener({ webViewContext() }, get()) }
    scoped { TrackPerformanceCommandListener(get(), get()) }
    scoped { RefreshHomeCommandListener(get(), get()) }
    scoped { ConsentChangedCommandListener(get(), get(), get()) }
    // The refresh use case is passed in, already built with its sender, URL stream and dispose
    // bag.
    scoped { (refreshOAuthUseCase: TadoWebViewRefreshOAuthUseCase) ->
        RenewAccessTokenCommandListener(refreshOAuthUseCase, get())
    }
    scoped { (sendMessage: SendMessageToWebAppUseCase, disposeBag: CompositeDisposable) ->
        LoadAutoAssistOffersCommandListener(get(), sendMessage, disposeBag, get())
    }
    // requireNotNull makes the lambda throw IllegalArgumentException when no activity is available
    // at the moment it is called.
    scoped { (getActivity: () -> Activity?) ->
        OpenSystemSettingsCommandListener({ requireNotNull(getActivity()) }, get())
    }
    // Falls back to the web view's context when the getter returns no activity; the same fallback
    // is used for the teaser listener below.
    scoped { (getActivity: () -> Activity?) ->
        OpenUrlCommandListener({ getActivity() ?: webViewContext() }, get())
    }
    scoped { (getActivity: () -> Activity?) ->
        UnlockAutoAssistFromTeaserCommandListener(
            get(), get(), { getActivity() ?: webViewContext() }, get()
        )
    }
    // Any activity that is not an AppCompatActivity reaches the listener as null. The health
    // tracker is resolved with attachDebugListener, but if the scope has already created the
    // tracker, the listener passed here has no effect.
    scoped {
        (getLoadedUrl: () -> String?, getDisposeBag: () -> CompositeDisposable, getActivity: () -> Activity?, attachDebugListener: ((String) -> Unit) -> Unit) ->
        AsyncMessageNotRespondedToCommandListener(
            getLoadedUrl = getLoadedUrl,
            getDisposeBag = getDisposeBag,
            getActivity = { getActivity() as? AppCompatActivity },
            versionStateRepository = get(),
            webAppBindingRepository = get(),
            serviceWorkerHealthTracker = get { parametersOf(attachDebugListener) },
            elasticsearchRepository = get(),
            bindWebAppMessageUseCase = get(),
        )
    }
    // Receives the close handler as a parameter, so the caller chooses which close behaviour
    // applies.
    scoped { (webAppCloseHandler: WebAppCloseHandler) -> CloseWindowCommandListener(webAppCloseHandler, get()) }
}

/** The context of the scope's web view, read when a handler needs it. */
private fun Scope.webViewContext(): Context =
    requireNotNull(get<WeakReference<TadoWebView>>().get()) { "The web view of this scope is gone" }.context

/**
 * Preferences file name; renaming it would leave previously stored items in the old file, unread.
 */
private const val SHARED_STORAGE_PREFERENCES = "webAppSharedStorage"
/**
 * Sent as the os field of the device metadata payload.
 */
private const val OS_NAME = "android"

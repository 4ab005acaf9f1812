/*
 * Builds the Koin module that wires the app's shared services: repositories, controllers,
 * analytics and notification helpers, use cases and lifecycle callbacks. Each `single` is created
 * lazily on first lookup and then reused for the container's lifetime, while each `factory` builds
 * a new object on every lookup. Most repositories are also bound to `Repository`, so
 * `RepositoryManager` can collect them all through `getAll`. Because Koin resolves definitions
 * lazily, the order of the blocks below does not matter; a `get()` call only needs a matching
 * definition somewhere in the loaded modules by the time it runs.
 */
@file:JvmName("CommonModuleKt")

package com.cynotor.common.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import com.cynotor.android.app.OrientationActivityLifecycleCallbacks
import com.cynotor.android.app.TadoApplication
import com.cynotor.android.app.WindowConfigurationActivityLifecycleCallbacks
import com.cynotor.auth.domain.usecase.CurrentOAuthCredentialsUseCase
import com.cynotor.common.analytics.data.repository.AnalyticsRepositoryImpl
import com.cynotor.common.analytics.data.repository.UniqueAppInstallationIdRepositoryImpl
import com.cynotor.common.analytics.domain.repository.AnalyticsRepository
import com.cynotor.common.analytics.domain.repository.AnalyticsUserIdRepository
import com.cynotor.common.analytics.domain.repository.AppAnalyticsSettingsRepository
import com.cynotor.common.analytics.domain.repository.ElasticsearchRepository
import com.cynotor.common.analytics.domain.repository.UniqueAppInstallationIdRepository
import com.cynotor.common.analytics.domain.usecase.CancelAnalyticsTracesUseCase
import com.cynotor.common.analytics.domain.usecase.GetUniqueAppInstallationIdUseCase
import com.cynotor.common.analytics.domain.usecase.GetUniqueAppInstallationIdUseCaseImpl
import com.cynotor.common.analytics.ui.AnalyticsCommandHandler
import com.cynotor.common.analytics.ui.service.AnalyticsAppPausedListenerService
import com.cynotor.common.data.configuration.AppConfigurationImpl
import com.cynotor.common.data.controller.HomeControllerImpl
import com.cynotor.common.data.mapper.ColorMapper
import com.cynotor.common.data.mapper.ColorMapperImpl
import com.cynotor.common.data.repository.AndroidStringRepository
import com.cynotor.common.data.repository.HelpCenterArticleRepositoryImpl
import com.cynotor.common.data.repository.HomeRepository
import com.cynotor.common.data.repository.HomeStateRepository
import com.cynotor.common.data.repository.LocationRepository
import com.cynotor.common.data.repository.NetworkConnectivityRepositoryImpl
import com.cynotor.common.data.repository.OnboardingVersionRepository
import com.cynotor.common.data.repository.RepositoryManager
import com.cynotor.common.data.repository.RepositoryManagerImpl
import com.cynotor.common.data.repository.SelectedHomeRepositoryImpl
import com.cynotor.common.data.repository.SelectedRoomRepository
import com.cynotor.common.data.repository.SessionImpl
import com.cynotor.common.data.repository.WebViewAnalyticsRepositoryImpl
import com.cynotor.common.domain.controller.CrashlyticsProcessService
import com.cynotor.common.domain.controller.CrashlyticsProcessServiceImpl
import com.cynotor.common.domain.controller.HomeController
import com.cynotor.common.domain.controller.HomeObserverService
import com.cynotor.common.domain.controller.HomeObserverServiceImpl
import com.cynotor.common.domain.controller.HomeStateController
import com.cynotor.common.domain.controller.HomeStateControllerImpl
import com.cynotor.common.domain.controller.LegacyZonesApiAdapter
import com.cynotor.common.domain.controller.MobileDevicesController
import com.cynotor.common.domain.controller.MobileDevicesControllerImpl
import com.cynotor.common.domain.controller.RepositoryCleaner
import com.cynotor.common.domain.controller.RepositoryCleanerImpl
import com.cynotor.common.domain.controller.SelectedHomeController
import com.cynotor.common.domain.controller.SelectedHomeControllerImpl
import com.cynotor.common.domain.detector.LoginProcessFinishedDetector
import com.cynotor.common.domain.detector.LoginProcessFinishedDetectorImpl
import com.cynotor.common.domain.interactor.AnalyticsUserIdInteractor
import com.cynotor.common.domain.interactor.AnalyticsUserIdInteractorImpl
import com.cynotor.common.domain.interactor.NotDemoAnalyticsRepository
import com.cynotor.common.domain.interactor.NotDemoAnalyticsRepositoryImpl
import com.cynotor.common.domain.interactor.UpdateAnalyticsUserIdOnAuthenticationChangesUseCase
import com.cynotor.common.domain.interactor.UpdateAnalyticsUserIdOnAuthenticationChangesUseCaseImpl
import com.cynotor.common.domain.interactor.WebViewAnalyticsInteractor
import com.cynotor.common.domain.interactor.WebViewAnalyticsInteractorImpl
import com.cynotor.common.domain.repository.AppBaseServerRepository
import com.cynotor.common.domain.repository.AppConfiguration
import com.cynotor.common.domain.repository.DeviceListRepository
import com.cynotor.common.domain.repository.HelpCenterArticleRepository
import com.cynotor.common.domain.repository.NetworkConnectivityRepository
import com.cynotor.common.domain.repository.Repository
import com.cynotor.common.domain.repository.SelectedHomeRepository
import com.cynotor.common.domain.repository.SelectedMobileDeviceRepository
import com.cynotor.common.domain.repository.SelectedWifiDeviceRepository
import com.cynotor.common.domain.repository.Session
import com.cynotor.common.domain.repository.StringRepository
import com.cynotor.common.domain.repository.WebViewAnalyticsRepository
import com.cynotor.common.domain.schedulers.SchedulersProvider
import com.cynotor.common.domain.schedulers.SchedulersProviderImpl
import com.cynotor.common.domain.service.SilentNotificationLoggedConsumerService
import com.cynotor.common.domain.service.SilentNotificationLoggedConsumerServiceImpl
import com.cynotor.common.domain.usecase.GenerateUserIdUseCase
import com.cynotor.common.domain.usecase.GenerateUserIdUseCaseImpl
import com.cynotor.common.domain.usecase.IsDarkModeEnabledUseCase
import com.cynotor.common.domain.usecase.IsDarkModeEnabledUseCaseImpl
import com.cynotor.common.domain.usecase.MapFeatureToRatingIdUseCase
import com.cynotor.common.domain.usecase.MapFeatureToRatingIdUseCaseImpl
import com.cynotor.common.domain.usecase.MapFeatureToRatingIterationUseCase
import com.cynotor.common.domain.usecase.MapFeatureToRatingIterationUseCaseImpl
import com.cynotor.common.domain.usecase.RefreshSelectedHomeUseCase
import com.cynotor.common.domain.usecase.SetAnalyticsUserIdForTrackerUseCase
import com.cynotor.common.domain.usecase.SetAnalyticsUserIdForTrackerUseCaseImpl
import com.cynotor.common.domain.usecase.SubmitFeatureFeedbackUseCase
import com.cynotor.common.domain.usecase.SubmitSurveyUseCase
import com.cynotor.common.domain.usecase.TrackNonFatalExceptionUseCase
import com.cynotor.common.domain.usecase.TrackNonFatalExceptionUseCaseImpl
import com.cynotor.common.ui.dialogs.LoadingDialogPresenter
import com.cynotor.common.util.BrowserHelper
import com.cynotor.common.util.PlayStoreRouter
import com.cynotor.common.util.PlayStoreRouterImpl
import com.cynotor.common.util.StartupProcessProfiler
import com.cynotor.common.util.TimerTextFormatter
import com.cynotor.common.util.TimerTextFormatterImpl
import com.cynotor.customtabs.BrowserHelperImpl
import com.cynotor.di.resolveApplicationContext
import com.cynotor.location.domain.repository.TadoNetworkCallbackRepository
import com.cynotor.notifications.domain.service.RegisterPushNotificationService
import com.cynotor.notifications.domain.service.RegisterPushNotificationServiceImpl
import com.cynotor.notifications.ui.AndroidNotificationPresenter
import com.cynotor.notifications.ui.NotificationPresenter
import com.cynotor.webview.data.repository.CloseTadoWebViewFragmentFlagRepositoryImpl
import com.cynotor.webview.di.webViewScope
import com.cynotor.webview.domain.repository.CloseTadoWebViewFragmentFlagRepository
import com.cynotor.webview.ui.viewmodel.TadoWebViewFragmentViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import com.google.firebase.perf.FirebasePerformance

/**
 * Koin qualifier name for the app-wide `CompositeDisposable`. It is public so other modules can
 * ask for the same instance with `named(APP_LIFECYCLE_DISPOSE_BAG)`.
 */
const val APP_LIFECYCLE_DISPOSE_BAG = "appLifecycleDisposeBag"

/**
 * File name passed to `getSharedPreferences` for the qualified preferences single below.
 */
private const val COMMON_PREFS_NAME = "MyPreferences"
/**
 * Koin qualifier for that preferences single. It is also used directly as a preferences file name
 * in the `UniqueAppInstallationIdRepository` definition.
 */
private const val KOIN_COMMON_PREFS_NAME = "commonPreferences"

fun createCommonModule(): Module =
    module {
        // Casts the registered `Application`. This throws `ClassCastException` on first lookup if
        // the application object is not a `TadoApplication`.
        single<TadoApplication> { get<Application>() as TadoApplication }

        single<AppConfiguration> {
            AppConfigurationImpl(get<Resources>())
        }

        single<ColorMapper> {
            ColorMapperImpl(resolveApplicationContext())
        }

        // Consumers must ask for this with `named(KOIN_COMMON_PREFS_NAME)`. A plain
        // `get<SharedPreferences>()` does not match a qualified definition.
        single<SharedPreferences>(named(KOIN_COMMON_PREFS_NAME)) {
            resolveApplicationContext().getSharedPreferences(COMMON_PREFS_NAME, Context.MODE_PRIVATE)
        }

        single<NetworkConnectivityRepository> {
            NetworkConnectivityRepositoryImpl(resolveApplicationContext())
        }

        // Needs `RepositoryManager`, so resolving the cleaner also builds every `Repository`-bound
        // instance through the `getAll` call further down.
        single<RepositoryCleaner> {
            RepositoryCleanerImpl(get<RepositoryManager>(), get<TadoNetworkCallbackRepository>())
        }

        // `SelectedHomeRepository` here resolves to the same instance as the
        // `createSelectedHomeRepository` single, through its extra `bind`. Session and the
        // repository manager therefore share one selected-home state.
        single<Session> {
            val selectedHomeRepository = get<SelectedHomeRepository>()
            val currentOAuthCredentialsUseCase = get<CurrentOAuthCredentialsUseCase>()
            val appBaseServerRepository = get<AppBaseServerRepository>()
            val selectedMobileDeviceRepository = get<SelectedMobileDeviceRepository>()
            SessionImpl(currentOAuthCredentialsUseCase, selectedHomeRepository, appBaseServerRepository, selectedMobileDeviceRepository)
        }

        // Each `create*` helper receives the definition scope and the call's `ParametersHolder`.
        // The `bind(Repository::class)` adds `Repository` as a secondary type, which is what lets
        // `getAll<Repository>()` find the instance. A repository registered without this bind is
        // left out of the manager's list.
        single { createSelectedRoomRepository(this, it) }.bind(Repository::class)
        single { createHomeRepository(this, it) }.bind(Repository::class)
        single { createHomeStateRepository(this, it) }.bind(Repository::class)
        // Bound to two extra types, so lookups by `SelectedHomeRepository` and the manager's
        // `getAll<Repository>()` both return this one instance.
        single { createSelectedHomeRepository(this, it) }.bind(SelectedHomeRepository::class).bind(Repository::class)
        single { createAppBaseServerRepository(this, it) }.bind(Repository::class)
        single { createSelectedMobileDeviceRepository(this, it) }.bind(Repository::class)
        single { createLocationRepository(this, it) }.bind(Repository::class)
        single { createSelectedWifiDeviceRepository(this, it) }.bind(Repository::class)
        single { createOnboardingVersionRepository(this, it) }.bind(Repository::class)
        single { createAppAnalyticsSettingsRepository(this, it) }.bind(Repository::class)
        single { createDeviceListRepository(this, it) }.bind(Repository::class)
        // Has no `Repository` bind, so it is not part of the list that `RepositoryManager`
        // receives; the same holds for the help-center and web-view flag repositories below.
        single<StringRepository> { AndroidStringRepository(resolveApplicationContext()) }
        single { createAnalyticsUserIdRepository(this, it) }.bind(Repository::class)
        single { createElasticsearchRepository(this, it) }.bind(Repository::class)
        single<HelpCenterArticleRepository> { HelpCenterArticleRepositoryImpl(get<SelectedHomeRepository>(), resolveApplicationContext()) }
        single<CloseTadoWebViewFragmentFlagRepository> { CloseTadoWebViewFragmentFlagRepositoryImpl() }

        single<RepositoryManager> {
            // `getAll` collects every instance, from any loaded module, whose definition is bound
            // to `Repository`. It creates any that have not been built yet at the moment
            // `RepositoryManager` is first resolved. Repositories declared only after that first
            // resolution are not added to the list later.
            RepositoryManagerImpl(getKoin().getAll<Repository>())
        }

        // Each bare `get()` takes its type from the matching constructor parameter, so reordering
        // constructor parameters changes which definitions are looked up.
        single<CrashlyticsProcessService> { CrashlyticsProcessServiceImpl(get(), get(), get()) }
        single<HomeObserverService> { HomeObserverServiceImpl(get()) }
        single<TimerTextFormatter> { TimerTextFormatterImpl(get()) }
        single<UniqueAppInstallationIdRepository> {
            // Reads its storage straight from the application context, not through the qualified
            // `SharedPreferences` single. The file it opens is the one named by
            // `KOIN_COMMON_PREFS_NAME`.
            UniqueAppInstallationIdRepositoryImpl(
                resolveApplicationContext().getSharedPreferences(KOIN_COMMON_PREFS_NAME, Context.MODE_PRIVATE)
            )
        }
        // Has no constructor dependencies, so resolving it never triggers other lookups.
        single<BrowserHelper> { BrowserHelperImpl() }
        single<SelectedHomeController> {
            SelectedHomeControllerImpl(get(), get())
        }
        single<HomeController> {
            HomeControllerImpl(get(), get(), get())
        }

        single<HomeStateController> {
            HomeStateControllerImpl(get(), get(), get())
        }

        single<LegacyZonesApiAdapter> {
            LegacyZonesApiAdapter(get())
        }

        single<LoginProcessFinishedDetector> {
            LoginProcessFinishedDetectorImpl(get(), get())
        }

        single<MobileDevicesController> {
            MobileDevicesControllerImpl(get(), get())
        }

        single<AnalyticsUserIdInteractor> {
            val analyticsUserIdRepository = get<AnalyticsUserIdRepository>()
            val setAnalyticsUserIdForTrackerUseCase = get<SetAnalyticsUserIdForTrackerUseCase>()
            val generateUserIdUseCase = get<GenerateUserIdUseCase>()
            AnalyticsUserIdInteractorImpl(generateUserIdUseCase, analyticsUserIdRepository, setAnalyticsUserIdForTrackerUseCase)
        }

        single<UpdateAnalyticsUserIdOnAuthenticationChangesUseCase> {
            // The third argument must carry the qualifier. Without
            // `named(APP_LIFECYCLE_DISPOSE_BAG)` Koin would look for an unqualified
            // `CompositeDisposable` and fail.
            UpdateAnalyticsUserIdOnAuthenticationChangesUseCaseImpl(get(), get(), get(named(APP_LIFECYCLE_DISPOSE_BAG)))
        }

        single<AnalyticsRepository> { AnalyticsRepositoryImpl(get(), get(), get()) }
        single<NotDemoAnalyticsRepository> { NotDemoAnalyticsRepositoryImpl(get()) }
        single<WebViewAnalyticsInteractor> { WebViewAnalyticsInteractorImpl(get(), get()) }
        // Wraps the SDK's own process-wide instance, so injecting it yields the same object as
        // calling `getInstance()` directly.
        single<FirebasePerformance> { FirebasePerformance.getInstance() }
        single<WebViewAnalyticsRepository> { WebViewAnalyticsRepositoryImpl(get()) }
        single<SchedulersProvider> { SchedulersProviderImpl() }
        // `AnalyticsUserIdInteractor` above depends on this, together with the tracker use case
        // declared on the next line.
        single<GenerateUserIdUseCase> { GenerateUserIdUseCaseImpl() }
        single<SetAnalyticsUserIdForTrackerUseCase> { SetAnalyticsUserIdForTrackerUseCaseImpl(get()) }
        single<RegisterPushNotificationService> { RegisterPushNotificationServiceImpl(get()) }
        single<SilentNotificationLoggedConsumerService> {
            SilentNotificationLoggedConsumerServiceImpl(get(), get(), get())
        }
        single<GetUniqueAppInstallationIdUseCase> { GetUniqueAppInstallationIdUseCaseImpl(get()) }

        // Declared as a `factory`, so every injection point gets its own presenter built on the
        // application context.
        factory<NotificationPresenter> { AndroidNotificationPresenter(resolveApplicationContext()) }

        // A fresh view model is built on every lookup; nothing here keeps one across calls.
        factory { TadoWebViewFragmentViewModel(get()) }
        single<PlayStoreRouter> { PlayStoreRouterImpl() }
        // Parameterised factory: callers must pass the `Context` through `parametersOf(context)`,
        // otherwise the destructuring fails when the definition runs. A new presenter is built per
        // call, so the passed context is not kept by any singleton in this module.
        factory { (context: Context) ->
            LoadingDialogPresenter(
                context = context,
                stringRepository = get()
            )
        }
        // Lookups by `SubmitSurveyUseCase` receive a new `SubmitFeatureFeedbackUseCase` each time.
        factory<SubmitSurveyUseCase> {
            SubmitFeatureFeedbackUseCase(get(), get(), get())
        }
        factory<MapFeatureToRatingIterationUseCase> { MapFeatureToRatingIterationUseCaseImpl() }
        factory<MapFeatureToRatingIdUseCase> { MapFeatureToRatingIdUseCaseImpl(get()) }

        single<IsDarkModeEnabledUseCase> { IsDarkModeEnabledUseCaseImpl(get(), get()) }
        single<RefreshSelectedHomeUseCase> {
            // `HomeController` is passed as a lambda, so it is resolved from the container only
            // when the use case calls it, not when this single is created.
            // `SelectedHomeRepository` is resolved immediately.
            RefreshSelectedHomeUseCase({ get<HomeController>() }, get<SelectedHomeRepository>())
        }
        single<StartupProcessProfiler> { StartupProcessProfiler(get()) }
        single<CancelAnalyticsTracesUseCase> {
            CancelAnalyticsTracesUseCase(get(), get())
        }
        single<AnalyticsAppPausedListenerService> {
            AnalyticsAppPausedListenerService(get())
        }
        // One disposable container shared by every consumer that asks with this qualifier, for the
        // container's lifetime. In RxJava, once `dispose()` is called, later `add()` calls dispose
        // the added item at once, whereas `clear()` keeps the container usable.
        single<CompositeDisposable>(named(APP_LIFECYCLE_DISPOSE_BAG)) { CompositeDisposable() }
        // The Crashlytics instance comes from the SDK directly rather than from a container
        // definition, so it cannot be replaced through Koin.
        single<TrackNonFatalExceptionUseCase> { TrackNonFatalExceptionUseCaseImpl(FirebaseCrashlytics.getInstance()) }
        // Both lifecycle callback objects are singles, so registering them with the application
        // more than once would register the same instance again.
        single<OrientationActivityLifecycleCallbacks> { OrientationActivityLifecycleCallbacks(get()) }
        single<WindowConfigurationActivityLifecycleCallbacks> { WindowConfigurationActivityLifecycleCallbacks(get()) }

        webViewScope {
            // `scoped` yields one `AnalyticsCommandHandler` per open instance of `webViewScope`;
            // it is dropped when that scope is closed and is not reachable from the root
            // container.
            scoped<AnalyticsCommandHandler> { AnalyticsCommandHandler(get(), get()) }
        }
    }

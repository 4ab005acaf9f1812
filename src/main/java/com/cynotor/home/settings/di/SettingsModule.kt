/*
 * Declares the Koin bindings for the settings feature. The appearance repository sits over its own
 * private preferences file, and the settings URL and web view use cases, router and destinations
 * are singletons. View models take the screen's error handler, which is passed through
 * parametersOf to DeviceInstallationViewModel, whose factory needs it. Command handlers for the
 * web app live in the web view scope and draw on the module's singletons, such as
 * ModifyAppearanceUseCase.
 */
package com.cynotor.home.settings.di

import android.content.Context
import com.cynotor.common.domain.errorhandler.LiveDataAsyncRetryErrorHandler
import com.cynotor.common.domain.repository.Repository
import com.cynotor.common.ui.navigation.deeplinking.DeepLinkingRouter
import com.cynotor.deeplink.domain.usecase.NotifyWebViewOnDeepLinkReceptionUseCase
import org.koin.android.ext.koin.androidContext
import com.cynotor.home.settings.data.repository.AppearanceRepositoryImpl
import com.cynotor.home.settings.domain.repository.AppearanceRepository
import com.cynotor.home.settings.domain.usecase.ModifyAppearanceUseCase
import com.cynotor.home.settings.domain.usecase.ModifyAppearanceUseCaseImpl
import com.cynotor.home.settings.domain.usecase.GetAutoAssistSettingsUrlUseCase
import com.cynotor.home.settings.domain.usecase.GetAutoAssistSettingsUrlUseCaseImpl
import com.cynotor.home.settings.domain.usecase.GetBalanceHpUrlUseCase
import com.cynotor.home.settings.domain.usecase.GetRoomsAndDevicesUrlUseCase
import com.cynotor.home.settings.ui.SettingsRouter
import com.cynotor.home.settings.ui.SettingsRouterImpl
import com.cynotor.home.settings.ui.SettingsWebViewDestinations
import com.cynotor.home.settings.ui.SettingsWebViewDestinationsImpl
import com.cynotor.home.settings.ui.commandhandler.GetNotificationsAllowedCommandHandler
import com.cynotor.home.settings.ui.commandhandler.SetStyleCommandHandler
import com.cynotor.home.settings.ui.viewmodel.DeviceInstallationViewModel
import com.cynotor.home.settings.ui.viewmodel.DeviceInstallationViewModelImpl
import com.cynotor.home.settings.ui.viewmodel.RoomsAndDevicesWebViewModel
import com.cynotor.home.settings.ui.viewmodel.SettingsWebViewViewModel
import com.cynotor.permissions.domain.PermissionsInteractor
import com.cynotor.settings.domain.usecase.CreateSettingsWebViewUseCase
import com.cynotor.settings.domain.usecase.CreateSettingsWebViewUserCaseImpl
import com.cynotor.settings.domain.usecase.GetSettingsUrlUseCase
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.communication.domain.usecase.SendMessageToWebAppUseCase
import com.cynotor.webview.di.webViewScope
import com.cynotor.webview.domain.TadoWebViewUrlProvider
import com.cynotor.webview.ui.repository.MissingCachedSettingsWebViewFallback
import com.cynotor.webview.ui.repository.MissingCachedWebViewFallback
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.qualifier
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import org.koin.dsl.module
import kotlinx.coroutines.MainScope

fun createSettingsModule(): Module = module {
    // The bind lets this same singleton also be resolved as Repository.
    single<AppearanceRepository> {
        // This preferences file holds only appearance data, so the repository's clear() wipes
        // nothing else.
        AppearanceRepositoryImpl(androidContext().getSharedPreferences("appearance", Context.MODE_PRIVATE))
    } bind Repository::class

    // As a single, every consumer, including SetStyleCommandHandler, shares one instance.
    single<ModifyAppearanceUseCase> { ModifyAppearanceUseCaseImpl(get(), get()) }

    // Builds a new view model per request. The caller must supply the error handler, which goes to
    // the first dependency, and the last dependency is the one registered under the
    // appLifecycleDisposeBag qualifier.
    factory<DeviceInstallationViewModel> { (errorHandler: LiveDataAsyncRetryErrorHandler) ->
        DeviceInstallationViewModelImpl(
            get(parameters = { parametersOf(errorHandler) }),
            get(),
            get(),
            get(),
            get(),
            get(qualifier("appLifecycleDisposeBag"))
        )
    }

    single<GetSettingsUrlUseCase> {
        GetSettingsUrlUseCase(get<TadoWebViewUrlProvider>())
    }

    // Being a single, this MainScope is created once and shared by every user of this use case.
    single<CreateSettingsWebViewUseCase> {
        CreateSettingsWebViewUserCaseImpl(
            MainScope(),
            get<NotifyWebViewOnDeepLinkReceptionUseCase>()
        )
    }

    // Also resolvable as MissingCachedWebViewFallback, which returns this same instance built from
    // the settings URL and web view use cases.
    single<MissingCachedSettingsWebViewFallback> {
        MissingCachedSettingsWebViewFallback(get<GetSettingsUrlUseCase>(), get<CreateSettingsWebViewUseCase>())
    } bind MissingCachedWebViewFallback::class

    single<SettingsWebViewDestinations> {
        SettingsWebViewDestinationsImpl(get<DeepLinkingRouter>())
    }

    single<SettingsRouter> { SettingsRouterImpl(get(), get(), get()) }
    // The resources come from the application context given to Koin.
    single { GetRoomsAndDevicesUrlUseCase(get(), androidContext().resources) }
    single { GetBalanceHpUrlUseCase(get()) }
    single<GetAutoAssistSettingsUrlUseCase> { GetAutoAssistSettingsUrlUseCaseImpl(get()) }

    // The screen passes its error handler, which goes on to the installation view model.
    viewModel { (errorHandler: LiveDataAsyncRetryErrorHandler) ->
        SettingsWebViewViewModel(get(), get(), get { parametersOf(errorHandler) })
    }
    // Forwards the screen's error handler to the dependency it resolves.
    viewModel { (errorHandler: LiveDataAsyncRetryErrorHandler) ->
        RoomsAndDevicesWebViewModel(get { parametersOf(errorHandler) })
    }

    // Instances declared inside exist once per web view scope.
    webViewScope {
        declareWebViewScope()
    }
}

private fun ScopeDSL.declareWebViewScope() {
    scoped<GetNotificationsAllowedCommandHandler> {
        GetNotificationsAllowedCommandHandler(
            get<PermissionsInteractor>(),
            get<SendMessageToWebAppUseCase>(),
            get<BindWebAppMessageUseCase>()
        )
    }

    // The unnamed get() is resolved by type from what the scope or the root definitions provide.
    scoped<SetStyleCommandHandler> {
        SetStyleCommandHandler(
            get<ModifyAppearanceUseCase>(),
            get(),
            get<BindWebAppMessageUseCase>()
        )
    }
}

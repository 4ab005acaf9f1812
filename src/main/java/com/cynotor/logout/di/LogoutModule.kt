/*
 * Builds the Koin module that binds the logout service, the logout controller and the logout view
 * model as singletons. Each one resolves its dependencies from the container the first time it is
 * requested.
 */
package com.cynotor.logout.di

import com.cynotor.di.resolveApplicationContext
import com.cynotor.logout.domain.LogoutHook
import com.cynotor.logout.domain.controller.LogoutController
import com.cynotor.logout.domain.controller.LogoutControllerImpl
import com.cynotor.logout.domain.service.LogoutService
import com.cynotor.logout.domain.service.LogoutServiceImpl
import com.cynotor.logout.viewmodel.screen.LogoutViewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Creates a module that contains:
 * - LogoutService
 * - LogoutController
 * - LogoutViewModel
 */
fun logoutModule(): Module =
    module {

        single<LogoutService> {
            LogoutServiceImpl(
                loginStateRepository = get(),
                logoutRouter = get(),
                context = resolveApplicationContext()
            )
        }

        single<LogoutController> {
            LogoutControllerImpl(
                repositoryCleaner = get(),
                application = get(),
                serviceManager = get(),
                loginService = get(),
                unregisterPushNotificationsUseCase = get(),
                modifyAppearanceUseCase = get()
            ) {
                // This trailing lambda is the controller's logoutHooks provider. It queries Koin
                // on every logout call, so it collects each LogoutHook registered in any loaded
                // module at that moment.
                getAll<LogoutHook>()
            }
        }

        single {
            // The OAuth configuration comes from the binding qualified by the name
            // appConfigProvider.
            LogoutViewModel(logoutController = get(), oAuthConfigurationProvider = get(named("appConfigProvider")))
        }
    }

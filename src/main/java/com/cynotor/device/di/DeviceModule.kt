/*
 * Koin module that binds one shared removal interactor built on the GraphQL device service, and a
 * device-details router created anew on every request. Both resolve their dependencies from other
 * modules with get, which fails at resolution time if no definition is declared.
 */
package com.cynotor.device.di

import com.cynotor.android.installation.devicelist.DeviceDetailsRouter
import com.cynotor.android.installation.devicelist.DeviceDetailsRouterImpl
import com.cynotor.common.domain.errorhandler.AsyncRetryErrorHandler
import com.cynotor.device.domain.interactor.RemoveDeviceInteractor
import com.cynotor.device.domain.interactor.RemoveDeviceInteractorImpl
import com.cynotor.device.domain.service.DevicesGraphQLApiService
import com.cynotor.installation.InstallationRouter

import org.koin.core.module.Module
import org.koin.dsl.module

fun provideDeviceModule(): Module {
    return module {
        single<RemoveDeviceInteractor>() {
            RemoveDeviceInteractorImpl(
                get<DevicesGraphQLApiService>(),
            )
        }

        factory<DeviceDetailsRouter> {
            DeviceDetailsRouterImpl(
                get<InstallationRouter>(),
                get<AsyncRetryErrorHandler>(),
            )
        }
    }
}

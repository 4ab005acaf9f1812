/*
 * Builds a Koin module that binds the location use cases and the network-callback repository as
 * singletons, each under its interface type. TadoLocationApiService, SelectedHomeRepository and
 * Session are fetched with get() but not declared here, so another loaded module must provide
 * them.
 */
package com.cynotor.location.di

import com.cynotor.common.domain.repository.SelectedHomeRepository
import com.cynotor.common.domain.repository.Session
import com.cynotor.location.domain.api.TadoLocationApiService
import com.cynotor.location.domain.repository.TadoNetworkCallbackRepository
import com.cynotor.location.domain.repository.TadoNetworkCallbackRepositoryImpl
import com.cynotor.location.domain.usecase.PostLocationUpdateUseCase
import com.cynotor.location.domain.usecase.PostLocationUpdateUseCaseImpl
import com.cynotor.location.updates.domain.usecase.LocationUpdateUseCase
import com.cynotor.location.updates.domain.usecase.LocationUpdateUseCaseImpl
import org.koin.dsl.module

fun createModule() = module {
        single<PostLocationUpdateUseCase> { PostLocationUpdateUseCaseImpl(get<TadoLocationApiService>()) }
        // Needs the PostLocationUpdateUseCase single above. Koin resolves it when this single is
        // first created, so the order of declarations in the module does not matter.
        single<LocationUpdateUseCase> {
                LocationUpdateUseCaseImpl(
                        selectedHomeRepository = get<SelectedHomeRepository>(),
                        session = get<Session>(),
                        postLocationUpdateUseCase = get<PostLocationUpdateUseCase>()
                )
        }
        single<TadoNetworkCallbackRepository> { TadoNetworkCallbackRepositoryImpl() }
}

package com.cynotor.common.di

import android.content.SharedPreferences
import com.cynotor.auth.domain.usecase.RefreshTokenOnHomeIdMismatchUseCase
import com.cynotor.common.data.repository.HomeRepository
import com.cynotor.common.data.repository.SelectedHomeRepositoryImpl
import com.cynotor.common.domain.repository.Repository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Stores its data in the shared "commonPreferences" instance. Resolution fails if that qualifier
 * is not registered under exactly this name.
 */
fun createSelectedHomeRepository(scope: Scope, parametersHolder: ParametersHolder): Repository {
    return SelectedHomeRepositoryImpl(
        homeRepository = scope.get<HomeRepository>(),
        preferences = scope.get<SharedPreferences>(named("commonPreferences")),
        refreshTokenUseCase = scope.get<RefreshTokenOnHomeIdMismatchUseCase>(),
    )
}

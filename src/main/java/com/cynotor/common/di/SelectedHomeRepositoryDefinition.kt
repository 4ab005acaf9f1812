/*
 * Builds the selected home repository from three scope dependencies: the HomeRepository, the
 * shared "commonPreferences" SharedPreferences, and the token-refresh use case for home id
 * mismatches. Every one of them must be resolvable, or construction fails.
 */
package com.cynotor.common.di

import android.content.SharedPreferences
import com.cynotor.auth.domain.usecase.RefreshTokenOnHomeIdMismatchUseCase
import com.cynotor.common.data.repository.HomeRepository
import com.cynotor.common.data.repository.SelectedHomeRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Returns the concrete SelectedHomeRepositoryImpl type, not an interface.
 */
fun createSelectedHomeRepository(scope: Scope, parametersHolder: ParametersHolder): SelectedHomeRepositoryImpl {
    return SelectedHomeRepositoryImpl(
        homeRepository = scope.get<HomeRepository>(),
        commonPreferences = scope.get<SharedPreferences>(named("commonPreferences")),
        refreshTokenOnHomeIdMismatchUseCase = scope.get<RefreshTokenOnHomeIdMismatchUseCase>(),
    )
}

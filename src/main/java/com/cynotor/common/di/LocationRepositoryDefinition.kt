package com.cynotor.common.di

import android.content.SharedPreferences
import com.cynotor.common.data.repository.LocationRepositoryImpl
import com.cynotor.common.domain.repository.Repository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

fun createLocationRepository(scope: Scope, parametersHolder: ParametersHolder): Repository {
    // Shares the "commonPreferences" instance with other repositories, so their keys must not
    // collide.
    return LocationRepositoryImpl(
        preferences = scope.get<SharedPreferences>(named("commonPreferences")),
    )
}

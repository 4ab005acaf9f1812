/*
 * Builds the location repository, passing the shared "commonPreferences" SharedPreferences by its
 * named argument. Resolution fails in Koin if that named binding is missing from the scope.
 */
package com.cynotor.common.di

import com.cynotor.common.data.repository.LocationRepository
import android.content.SharedPreferences
import com.cynotor.common.data.repository.LocationRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

fun createLocationRepository(scope: Scope, parametersHolder: ParametersHolder): LocationRepository {
    return LocationRepositoryImpl(
        commonPreferences = scope.get<SharedPreferences>(named("commonPreferences")),
    )
}

/*
 * Builds the in-memory home repository on top of the LocationRepository resolved from the scope.
 * That definition must therefore also be registered, or resolution fails.
 */
package com.cynotor.common.di

import com.cynotor.common.data.repository.HomeRepository
import com.cynotor.common.data.repository.HomeRepositoryInMemory
import com.cynotor.common.data.repository.LocationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

fun createHomeRepository(scope: Scope, parametersHolder: ParametersHolder): HomeRepository {
    return HomeRepositoryInMemory(locationRepository = scope.get<LocationRepository>())
}

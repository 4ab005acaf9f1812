/*
 * Supplies an in-memory home state repository. Nothing is read from the scope or from the
 * parameters holder.
 */
package com.cynotor.common.di

import com.cynotor.common.data.repository.HomeStateRepository
import com.cynotor.common.data.repository.HomeStateRepositoryInMemory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

fun createHomeStateRepository(scope: Scope, parametersHolder: ParametersHolder): HomeStateRepository {
    return HomeStateRepositoryInMemory()
}

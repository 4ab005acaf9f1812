/*
 * Supplies an in-memory selected room repository. It reads nothing from the scope or from the
 * parameters holder.
 */
package com.cynotor.common.di

import com.cynotor.common.data.repository.SelectedRoomRepository
import com.cynotor.common.data.repository.SelectedRoomRepositoryInMemory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

fun createSelectedRoomRepository(scope: Scope, parametersHolder: ParametersHolder): SelectedRoomRepository {
    return SelectedRoomRepositoryInMemory()
}

/*
 * Supplies an in-memory device list repository. It reads nothing from the scope or from the
 * parameters holder.
 */
package com.cynotor.common.di

import com.cynotor.common.domain.repository.DeviceListRepository
import com.cynotor.common.data.repository.DeviceListRepositoryInMemory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

fun createDeviceListRepository(scope: Scope, parametersHolder: ParametersHolder): DeviceListRepository {
    return DeviceListRepositoryInMemory()
}

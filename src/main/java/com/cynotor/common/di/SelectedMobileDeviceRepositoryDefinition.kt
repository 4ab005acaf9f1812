/*
 * Builds the selected mobile device repository on the shared "commonPreferences"
 * SharedPreferences. Resolution fails in Koin if that named binding is missing, and the parameters
 * holder is unused.
 */
package com.cynotor.common.di

import com.cynotor.common.domain.repository.SelectedMobileDeviceRepository
import android.content.SharedPreferences
import com.cynotor.common.data.repository.SelectedMobileDeviceRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

fun createSelectedMobileDeviceRepository(scope: Scope, parametersHolder: ParametersHolder): SelectedMobileDeviceRepository {
    return SelectedMobileDeviceRepositoryImpl(scope.get<SharedPreferences>(named("commonPreferences")))
}

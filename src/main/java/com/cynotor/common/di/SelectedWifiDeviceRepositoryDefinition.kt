/*
 * Builds the selected Wi-Fi device repository on the shared "commonPreferences" SharedPreferences.
 * Resolution fails in Koin if that named binding is missing from the scope.
 */
package com.cynotor.common.di

import com.cynotor.common.domain.repository.SelectedWifiDeviceRepository
import android.content.SharedPreferences
import com.cynotor.common.data.repository.SelectedWifiDeviceRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

fun createSelectedWifiDeviceRepository(scope: Scope, parametersHolder: ParametersHolder): SelectedWifiDeviceRepository {
    return SelectedWifiDeviceRepositoryImpl(scope.get<SharedPreferences>(named("commonPreferences")))
}

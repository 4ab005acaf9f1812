/*
 * Builds the app analytics settings repository from the SharedPreferences bound under the name
 * "commonPreferences". Koin throws on resolution if that named binding is absent, and the
 * parameters holder is ignored.
 */
package com.cynotor.common.di

import com.cynotor.common.analytics.domain.repository.AppAnalyticsSettingsRepository
import android.content.SharedPreferences
import com.cynotor.common.data.repository.AppAnalyticsSettingsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

fun createAppAnalyticsSettingsRepository(scope: Scope, parametersHolder: ParametersHolder): AppAnalyticsSettingsRepository =
    AppAnalyticsSettingsRepositoryImpl(scope.get<SharedPreferences>(named("commonPreferences")))

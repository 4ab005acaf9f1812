/*
 * Builds the base server repository on the shared "commonPreferences" SharedPreferences. Any value
 * it persists lives beside the other repositories that use that same instance.
 */
package com.cynotor.common.di

import com.cynotor.common.domain.repository.AppBaseServerRepository
import android.content.SharedPreferences
import com.cynotor.common.data.repository.AppBaseServerRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

fun createAppBaseServerRepository(scope: Scope, parametersHolder: ParametersHolder): AppBaseServerRepository {
    return AppBaseServerRepositoryImpl(scope.get<SharedPreferences>(named("commonPreferences")))
}

/*
 * Builds the onboarding version repository on the shared "commonPreferences" SharedPreferences.
 * Resolution fails in Koin if that named binding is missing from the scope.
 */
package com.cynotor.common.di

import com.cynotor.common.data.repository.OnboardingVersionRepository
import android.content.SharedPreferences
import com.cynotor.common.data.repository.OnboardingVersionRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

fun createOnboardingVersionRepository(scope: Scope, parametersHolder: ParametersHolder): OnboardingVersionRepository {
    return OnboardingVersionRepositoryImpl(scope.get<SharedPreferences>(named("commonPreferences")))
}

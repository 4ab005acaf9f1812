/*
 * Wires the feature-flag Koin module: the home-backed repository is wrapped by
 * OverridableFeatureFlagsRepository, and that wrapper is what callers get as
 * FeatureFlagsRepository.
 */
package com.cynotor.featureflags.di

import com.cynotor.common.data.repository.RatedFeaturesRepositoryImpl
import com.cynotor.common.domain.repository.RatedFeaturesRepository
import com.cynotor.common.domain.repository.Repository
import com.cynotor.featureflags.data.repository.HomeFeatureFlagsRepository
import com.cynotor.featureflags.data.repository.OverridableFeatureFlagsRepository
import com.cynotor.featureflags.domain.repository.FeatureFlagsRepository
import com.cynotor.featureflags.domain.usecase.IsFeatureFlagEnabledUseCase
import com.cynotor.featureflags.domain.usecase.IsFeatureFlagEnabledUseCaseImpl
import com.cynotor.featureflags.domain.usecase.RefreshFeatureFlagsUseCase
import org.koin.dsl.bind
import org.koin.dsl.module

fun featureFlagsModule() = module {

    // Asking for FeatureFlagsRepository returns the same singleton as
    // OverridableFeatureFlagsRepository, not the home-backed one.
    single<FeatureFlagsRepository> { get<OverridableFeatureFlagsRepository>() }
    single {
        HomeFeatureFlagsRepository(
            selectedHomeRepository = get()
        )
    }
    single {
        // repo is fetched by its concrete type because asking for FeatureFlagsRepository here
        // would resolve back to this same binding and loop.
        OverridableFeatureFlagsRepository(
            context = get(),
            repo = get<HomeFeatureFlagsRepository>()
        )
    }

    single {
        RefreshFeatureFlagsUseCase(
            refreshSelectedHomeUseCase = get()
        )
    }
    // bind also registers this singleton under Repository, so lookups of either type get the same
    // instance.
    single<RatedFeaturesRepository> {
        RatedFeaturesRepositoryImpl(context = get(), mapFeatureToRatingIterationUseCase = get())
    } bind Repository::class

    // factory builds a new use case on every request, unlike the singletons above.
    factory<IsFeatureFlagEnabledUseCase> {
        IsFeatureFlagEnabledUseCaseImpl(
            selectedHomeRepository = get(),
            refreshSelectedHomeUseCase = get(),
            featureFlagsRepository = get()
        )
    }
}

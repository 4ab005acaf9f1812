package com.cynotor.initialsetup.di

import com.cynotor.initialsetup.domain.usecase.ConfigureInitialSetupWebViewUseCase
import com.cynotor.initialsetup.domain.usecase.EnableGeofencingUseCase
import com.cynotor.initialsetup.domain.usecase.GetInitialSetupUrlUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

/** The initial setup web flow: its URLs, its bridge listeners and the geofencing opt-in. */
fun initialSetupModule(): Module = module {
    single { GetInitialSetupUrlUseCase(get()) }
    single { ConfigureInitialSetupWebViewUseCase(get(), get()) }
    factory { EnableGeofencingUseCase(get()) }
}

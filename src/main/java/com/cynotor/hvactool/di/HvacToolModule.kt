/*
 * Declares a Koin module with two singletons: an environment resolved from a session value, and an
 * installation controller built from the API service and that environment.
 */
package com.cynotor.hvactool.di

import com.cynotor.android.installation.installationv2.common.HvacEnvironment
import com.cynotor.android.installation.installationv2.common.HvacInstallationController
import com.cynotor.common.domain.repository.Session
import com.cynotor.hvactool.domain.service.HvacToolApiService
import org.koin.dsl.module

import java.util.Locale

/**
 * Lowercases with the default locale and matches one development address; any other value, null
 * included, gives PRODUCTION.
 */
fun resolveEnvironment(baseUrl: String?): HvacEnvironment {
    return when (baseUrl?.lowercase(Locale.getDefault())) {
        "https://cidevelop.example/" -> HvacEnvironment.DEVELOPMENT
        else -> HvacEnvironment.PRODUCTION
    }
}

internal fun createHvacModule() = module {
    // An environment stands for where we should contact our backend -> dev or live
    single<HvacEnvironment> { resolveEnvironment(baseUrl = get<Session>().getRefreshToken()) }

    single<HvacInstallationController> {
        HvacInstallationController(get<HvacToolApiService>(), get<HvacEnvironment>())
    }
}

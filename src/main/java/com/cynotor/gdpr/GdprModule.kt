/*
 * Koin module wiring GDPR consent storage: a private SharedPreferences file named by
 * GDPR_PREFS_NAME, a data source over it, and a repository built from resolved singletons.
 */
package com.cynotor.gdpr

import android.content.Context
import com.cynotor.di.resolveApplicationContext
import com.cynotor.gdpr.data.datasource.GdprConsentDataSource
import com.cynotor.gdpr.data.datasource.GdprConsentDataSourceImpl
import com.cynotor.gdpr.data.repository.GdprConsentRepositoryImpl
import com.cynotor.gdpr.domain.repository.GdprConsentRepository
import org.koin.core.qualifier.named
import org.koin.dsl.module

fun gdprModule() = module {
    single(named(GDPR_PREFS_NAME)) {
        resolveApplicationContext().getSharedPreferences(
            GDPR_PREFS_NAME, Context.MODE_PRIVATE
        )
    }

    single<GdprConsentDataSource> {
        // The qualified lookup picks the gdpr preferences rather than any other SharedPreferences
        // binding.
        GdprConsentDataSourceImpl(get(named(GDPR_PREFS_NAME)))
    }

    single<GdprConsentRepository> {
        // The first three arguments resolve by type. The fourth is the disposable container
        // qualified as appLifecycleDisposeBag.
        GdprConsentRepositoryImpl(
            get(),
            get(),
            get(),
            get(named("appLifecycleDisposeBag"))
        )
    }
}

private const val GDPR_PREFS_NAME = "gdpr"

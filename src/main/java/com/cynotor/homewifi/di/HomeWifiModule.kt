/*
 * Wires the home Wi-Fi feature into Koin. A migration use case feeds the data source, the data
 * source backs the home Wi-Fi repository, and the interactor and the settings view model both
 * share that repository. Every dependency is resolved by type through get(), so each registration
 * must expose the type its consumers ask for.
 */
package com.cynotor.homewifi.di

import android.content.Context
import android.net.wifi.WifiManager
import com.cynotor.common.domain.repository.Repository
import com.cynotor.di.resolveApplicationContext
import com.cynotor.homewifi.data.datasource.HomeWifiDataSource
import com.cynotor.homewifi.data.datasource.HomeWifiDataSourceImpl
import com.cynotor.homewifi.data.repository.ConnectedWifiRepositoryImpl
import com.cynotor.homewifi.data.repository.HomeWifiRepositoryImpl
import com.cynotor.homewifi.domain.interactor.HomeWifiInteractor
import com.cynotor.homewifi.domain.interactor.HomeWifiInteractorImpl
import com.cynotor.homewifi.domain.repository.ConnectedWifiRepository
import com.cynotor.homewifi.domain.repository.HomeWifiRepository
import com.cynotor.homewifi.domain.usecase.GetMigratedHomeWifiPreferencesUseCase
import com.cynotor.homewifi.domain.usecase.GetMigratedHomeWifiPreferencesUseCaseImpl
import com.cynotor.homewifi.viewmodel.HomeWifiSettingsFragmentViewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.androidx.viewmodel.dsl.viewModel

fun homeWifiModule(): Module = module {

    // Takes the application context plus one more dependency, which is resolved by type from
    // elsewhere in the graph.
    single {
        GetMigratedHomeWifiPreferencesUseCaseImpl(
            resolveApplicationContext(),
            get()
        ) as GetMigratedHomeWifiPreferencesUseCase
    }

    single {
        HomeWifiDataSourceImpl(
            getMigratedHomeWifiPreferencesUseCase = get()
        ) as HomeWifiDataSource
    }

    // Bound to both HomeWifiRepository and Repository, so either lookup returns this single
    // instance.
    single<HomeWifiRepository> {
        HomeWifiRepositoryImpl(
            homeWifiDataSource = get()
        )
    } bind Repository::class

    // The WifiManager is read from the application context when this singleton is first built.
    single {
        HomeWifiInteractorImpl(
            homeWifiRepository = get(),
            wifiManager = (resolveApplicationContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager)
        ) as HomeWifiInteractor
    }

    single {
        ConnectedWifiRepositoryImpl() as ConnectedWifiRepository
    }

    // A view model is created per owner, unlike the singletons above, and it receives the shared
    // repositories.
    viewModel {
        HomeWifiSettingsFragmentViewModel(
            homeWifiRepository = get(),
            connectedWifiRepository = get()
        )
    }

}

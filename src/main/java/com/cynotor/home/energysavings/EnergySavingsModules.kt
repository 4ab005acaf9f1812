/*
 * Builds Koin modules for the energy savings feature. One module exposes the API, built from a
 * qualified Retrofit. The other wires the currency converter and the two URL use cases, which both
 * depend on the BuildEIQUrlUseCase registered here.
 */
package com.cynotor.home.energysavings

import com.cynotor.home.energysavings.consumption.data.EnergySavingsApi
import com.cynotor.home.energysavings.consumption.domain.BuildEIQUrlUseCase
import com.cynotor.home.energysavings.consumption.domain.ConvertCurrencyInteractor
import com.cynotor.home.energysavings.consumption.domain.ConvertCurrencyInteractorImpl
import com.cynotor.home.energysavings.consumption.domain.GetEIQSimulatorUrlUseCase
import com.cynotor.home.energysavings.domain.usecase.GetEIQReminderWebViewUrl
import com.cynotor.webview.domain.TadoWebViewUrlProvider
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

object EnergySavingsModules {

    fun getApiModule() =  module { registerApiModule() }

    private fun Module.registerApiModule() {
        // Needs a Retrofit bound under the EnergySavingsRetrofit qualifier; because this is a
        // factory, each lookup calls create again.
        factory<EnergySavingsApi> {
            get<Retrofit>(named("EnergySavingsRetrofit")).create(EnergySavingsApi::class.java)
        }
    }

    fun getInteractorModule() = module { registerInteractorModule() }
    private fun Module.registerInteractorModule() {
        factory<ConvertCurrencyInteractor> { ConvertCurrencyInteractorImpl() }
        factory { GetEIQSimulatorUrlUseCase(get<BuildEIQUrlUseCase>()) }
        factory { GetEIQReminderWebViewUrl(get<BuildEIQUrlUseCase>()) }
        // It is declared after its consumers, which works because Koin resolves each get when an
        // instance is requested.
        factory { BuildEIQUrlUseCase(get<TadoWebViewUrlProvider>()) }
    }
}

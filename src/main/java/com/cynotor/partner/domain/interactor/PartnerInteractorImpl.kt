/*
 * Connects the selected home to partner configuration. Each home emitted by the controller is
 * mapped through the loader, while getPartnerConfiguration asks the same loader directly for a
 * given partner.
 */
package com.cynotor.partner.domain.interactor

import com.cynotor.common.data.repository.NoHomeSelectedException
import com.cynotor.common.domain.controller.SelectedHomeController
import com.cynotor.common.domain.model.home.HomeModel
import com.cynotor.common.domain.model.home.PartnerEnum
import com.cynotor.partner.data.PartnerConfiguration
import com.cynotor.partner.domain.PartnerConfigLoader
import io.reactivex.Observable

class PartnerInteractorImpl(
    private val homeController: SelectedHomeController,
    private val partnerConfigLoader: PartnerConfigLoader
) : PartnerInteractor {

    override fun observePartnerConfiguration(): Observable<PartnerConfiguration> {
        return homeController
            .observeSelectedHome()
            .map { getConfigForHome(it as HomeModel) }
            .onErrorReturn { recoverFromError(it) }
    }

    private fun getConfigForHome(home: HomeModel): PartnerConfiguration {
        return partnerConfigLoader.loadConfiguration(home.partner)
    }

    override fun getPartnerConfiguration(partnerEnum: PartnerEnum): PartnerConfiguration {
         return partnerConfigLoader.loadConfiguration(partnerEnum)
    }

    private fun recoverFromError(error: Throwable): PartnerConfiguration {
        when (error) {
            is NoHomeSelectedException -> return PartnerConfiguration.empty()
            else -> throw error
        }
    }
}

/*
 * Builds the Koin module for the partner feature. It registers two shared services, the consent
 * controller and the partner configuration loader, plus a factory for each consent screen view
 * model. Each get() resolves a dependency by type from the same container, so those types must be
 * registered in a module loaded with this one. Screen-specific values such as the parent screen or
 * the consent model come from the caller at injection time.
 */
package com.cynotor.partner.di

import com.cynotor.common.data.model.device.DeviceCategoryEnum
import com.cynotor.common.domain.model.home.ConsentModel
import com.cynotor.partner.domain.PartnerConfigLoader
import com.cynotor.partner.domain.PartnerConfigLoaderImpl
import com.cynotor.partner.domain.UserConsentController
import com.cynotor.partner.domain.UserConsentControllerImpl
import com.cynotor.partner.ui.screen.ParentScreenEnum
import com.cynotor.partner.viewmodel.screen.PartnerConsentWebViewViewModel
import com.cynotor.partner.viewmodel.screen.PartnerDataTransferFragmentViewModel
import com.cynotor.partner.viewmodel.screen.PartnerDeviceConsentFragmentViewModel
import com.cynotor.partner.viewmodel.screen.PartnerRemoteInstallationConsentFragmentViewModel
import com.cynotor.partner.viewmodel.screen.PartnerRemoteMaintenanceTermsFragmentViewModel
import com.cynotor.partner.viewmodel.screen.PartnerRemoteMonitoringConsentFragmentViewModel

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Path handed to the configuration loader; changing it changes which JSON file the partner
 * settings are read from.
 */
private const val PARTNER_CONFIGURATION_FILENAME = "partnerConfiguration/configuration.json"

fun createPartnerModule(): Module =
    module {
        // single keeps one instance per Koin container, so every consumer of the controller
        // receives the same object.
        single<UserConsentController> {
            UserConsentControllerImpl(get(), get())
        }

        single<PartnerConfigLoader> {
            PartnerConfigLoaderImpl(get(), PARTNER_CONFIGURATION_FILENAME)
        }

        // Parameters are taken by position from the parameters passed at injection time
        factory { (parentScreen: ParentScreenEnum, flag: Boolean) ->
            PartnerRemoteMonitoringConsentFragmentViewModel(get(), get(), get(), parentScreen, flag)
        }

        factory { (consentModel: ConsentModel) ->
            PartnerDataTransferFragmentViewModel(get(), get(), consentModel)
        }

        factory { (consentModel: ConsentModel) ->
            PartnerRemoteMaintenanceTermsFragmentViewModel(get(), get(), consentModel)
        }

        // A caller must pass the device category first and the consent model second; swapping them
        // breaks the typed destructuring when the view model is resolved.
        factory { (deviceCategory: DeviceCategoryEnum, consentModel: ConsentModel) ->
            PartnerDeviceConsentFragmentViewModel(get(), get(), get(), get(), deviceCategory, consentModel)
        }

        factory { (consentModel: ConsentModel) ->
            PartnerRemoteInstallationConsentFragmentViewModel(get(), get(), get(), get(), consentModel)
        }

        // factory builds a new view model on every request, so nothing carries over between web
        // view screens; it takes no injection parameters.
        factory {
            PartnerConsentWebViewViewModel(get(), get())
        }
    }

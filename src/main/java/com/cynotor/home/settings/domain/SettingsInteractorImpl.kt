/*
 * Implements the member-less settings interactor contract, taking a selected-home controller, a
 * purchase controller and an auto-assist-enabled use case as constructor dependencies.
 */
package com.cynotor.home.settings.domain

import com.cynotor.billing.autoassist.domain.PurchaseController
import com.cynotor.common.domain.controller.SelectedHomeController
import com.cynotor.home.skills.autoassist.domain.usecase.IsAutoAssistEnabledUseCase

@Suppress("UnusedPrivateMember")
class SettingsInteractorImpl(
    private val selectedHomeController: SelectedHomeController,
    private val purchaseController: PurchaseController,
    private val isAutoAssistEnabledUseCase: IsAutoAssistEnabledUseCase,
) : SettingsInteractor

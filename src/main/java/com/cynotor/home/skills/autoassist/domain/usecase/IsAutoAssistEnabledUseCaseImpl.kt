/*
 * Implements the empty use-case interface, keeping the injected SelectedHomeController as a
 * private property and adding no methods.
 */
package com.cynotor.home.skills.autoassist.domain.usecase

import com.cynotor.common.domain.controller.SelectedHomeController

class IsAutoAssistEnabledUseCaseImpl(
    private val selectedHomeController: SelectedHomeController
) : IsAutoAssistEnabledUseCase

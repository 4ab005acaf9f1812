/*
 * Registers the auto-assist definitions with Koin as singletons: the enabled-check use case, built
 * from the container's SelectedHomeController, and the subscription router. They come either as a
 * standalone module or added to an existing one.
 */
package com.cynotor.home.skills.autoassist.domain.di

import com.cynotor.billing.autoassist.ui.AutoAssistSubscriptionRouter
import com.cynotor.billing.autoassist.ui.AutoAssistSubscriptionRouterImpl
import com.cynotor.common.domain.controller.SelectedHomeController
import com.cynotor.home.skills.autoassist.domain.usecase.IsAutoAssistEnabledUseCase
import com.cynotor.home.skills.autoassist.domain.usecase.IsAutoAssistEnabledUseCaseImpl
import org.koin.core.module.Module
import org.koin.dsl.module

fun autoAssistModule() = module() {
    registerAutoAssistDefinitions()
}

/**
 * An extension on Module, so the same definitions can go into another module; the
 * SelectedHomeController lookup runs when the use case is first resolved and fails if no such
 * definition is registered.
 */
fun Module.registerAutoAssistDefinitions() {
    single<IsAutoAssistEnabledUseCase> { IsAutoAssistEnabledUseCaseImpl(selectedHomeController = get<SelectedHomeController>()) }
    single<AutoAssistSubscriptionRouter> { AutoAssistSubscriptionRouterImpl() }
}

/*
 * Koin module that registers GetEIQWebSettingsUrlUseCase as a singleton and resolves its
 * BuildEIQUrlUseCase from the container.
 */
package com.cynotor.home.skills.costforecasting.di

import com.cynotor.home.skills.costforecasting.domain.usecase.GetEIQWebSettingsUrlUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

fun costForecastSettingModule(): Module = module {
    single { GetEIQWebSettingsUrlUseCase(get()) }
}

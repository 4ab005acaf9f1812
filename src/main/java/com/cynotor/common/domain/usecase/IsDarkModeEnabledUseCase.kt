/*
 * Reports whether the app should render in dark mode.
 */
package com.cynotor.common.domain.usecase

interface IsDarkModeEnabledUseCase {
    fun isDarkModeEnabled(): Boolean
}

/*
 * Combines the system night-mode bits with the appearance saved in ModifyAppearanceUseCase to
 * decide dark mode.
 */
package com.cynotor.common.domain.usecase

import android.content.Context
import android.content.res.Configuration
import com.cynotor.common.analytics.domain.constants.DarkModeEnum
import com.cynotor.home.settings.domain.model.AppearanceEnum
import com.cynotor.home.settings.domain.usecase.ModifyAppearanceUseCase

class IsDarkModeEnabledUseCaseImpl(
    private val applicationContext: Context,
    private val appearanceUseCase: ModifyAppearanceUseCase
) : IsDarkModeEnabledUseCase {

    override fun isDarkModeEnabled(): Boolean {
        val currentMode =
            applicationContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val currentModeIsDark = DarkModeEnum.fromUiMode(currentMode) == DarkModeEnum.DARK
        val currentModeIsSystemDefault = appearanceUseCase.appearance != AppearanceEnum.SYSTEM_DEFAULT
        val savedModeIsDark = appearanceUseCase.appearance == AppearanceEnum.DARK

        // The result is true when the saved appearance is DARK, or when the system is in night
        // mode and the saved appearance is anything but SYSTEM_DEFAULT. With SYSTEM_DEFAULT saved
        // and night mode on, it returns false.
        return (currentModeIsDark && !currentModeIsSystemDefault) || savedModeIsDark
    }
}

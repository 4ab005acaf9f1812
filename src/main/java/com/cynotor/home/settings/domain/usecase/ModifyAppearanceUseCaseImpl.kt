/*
 * Turns an appearance choice into the app-wide AppCompat night mode, keeping the stored choice and
 * the analytics user property in step. setAppearance saves the choice to the repository and then
 * calls applyAppearance. applyAppearance runs the night-mode switch through the UI thread and
 * records the choice as a user property, and it does not save the choice on its own.
 * resetAppearance forces follow-system mode on the UI thread and leaves both the stored value and
 * analytics unchanged.
 */
package com.cynotor.home.settings.domain.usecase

import android.content.Context

import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode

import com.cynotor.common.analytics.domain.model.UserProperty
import com.cynotor.common.analytics.domain.repository.AnalyticsRepository
import com.cynotor.home.settings.domain.model.AppearanceEnum
import com.cynotor.home.settings.domain.repository.AppearanceRepository

import org.jetbrains.anko.runOnUiThread

class ModifyAppearanceUseCaseImpl(
    private val appearanceRepository: AppearanceRepository,
    private val analyticsRepository: AnalyticsRepository,
) : ModifyAppearanceUseCase {

    override fun resetAppearance(context: Context) {
        // The lambda receiver this is a Context, passed on to resetNightMode so that
        // setDefaultNightMode runs on the UI thread.
        context.runOnUiThread { resetNightMode(this) }
    }

    override fun setAppearance(context: Context, appearance: AppearanceEnum) {
        appearanceRepository.saveAppearance(appearance)
        // The choice is saved first, so the appearance getter already returns it while the mode
        // change is being applied.
        applyAppearance(context, appearance)
    }

    override fun applyAppearance(context: Context, appearance: AppearanceEnum) {
        context.runOnUiThread { applyNightMode(appearance, this) }

        // This runs on the calling thread right after the UI-thread request, so the property can
        // be set before the mode switch has run.
        analyticsRepository.setUserProperty(
            UserProperty.Appearance(appearance),
        )
    }

    /**
     * Reads straight through to the repository on every access; nothing is cached here.
     */
    override val appearance: AppearanceEnum
        get() = appearanceRepository.appearance

    private fun applyNightMode(appearance: AppearanceEnum, context: Context) {
        // The when is an expression and must be exhaustive, for example DARK maps to
        // MODE_NIGHT_YES; a new AppearanceEnum value will not compile until it is mapped here.
        val nightMode = when (appearance) {
            AppearanceEnum.SYSTEM_DEFAULT -> MODE_NIGHT_FOLLOW_SYSTEM
            AppearanceEnum.DARK -> MODE_NIGHT_YES
            AppearanceEnum.LIGHT -> MODE_NIGHT_NO
        }
        setDefaultNightMode(nightMode)
    }

    private fun resetNightMode(context: Context) {
        setDefaultNightMode(MODE_NIGHT_FOLLOW_SYSTEM)
    }
}

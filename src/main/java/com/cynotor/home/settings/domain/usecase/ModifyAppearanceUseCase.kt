/*
 * Declares the appearance operations: read the current choice, apply or set a choice for a
 * context, and reset it.
 */
package com.cynotor.home.settings.domain.usecase

import android.content.Context

import com.cynotor.home.settings.domain.model.AppearanceEnum

interface ModifyAppearanceUseCase {

    val appearance: AppearanceEnum

    fun applyAppearance(context: Context, appearance: AppearanceEnum)

    fun setAppearance(context: Context, appearance: AppearanceEnum)

    fun resetAppearance(context: Context)

}

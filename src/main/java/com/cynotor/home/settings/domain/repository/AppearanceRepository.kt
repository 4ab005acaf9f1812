/*
 * Declares storage for the user's chosen appearance, read through a property and written through
 * saveAppearance.
 */
package com.cynotor.home.settings.domain.repository

import com.cynotor.common.domain.repository.Repository
import com.cynotor.home.settings.domain.model.AppearanceEnum

interface AppearanceRepository : Repository {
    val appearance: AppearanceEnum
    fun saveAppearance(appearance: AppearanceEnum)
}

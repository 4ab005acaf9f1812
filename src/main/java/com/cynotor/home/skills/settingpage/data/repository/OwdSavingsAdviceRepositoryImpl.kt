/*
 * Implements OwdSavingsAdviceRepository with SharedPreferences and EnergySavingsApi as
 * dependencies. The class body declares no members of its own.
 */
package com.cynotor.home.skills.settingpage.data.repository

import android.content.SharedPreferences
import com.cynotor.home.energysavings.consumption.data.EnergySavingsApi
import com.cynotor.home.skills.settingpage.domain.repository.OwdSavingsAdviceRepository

internal class OwdSavingsAdviceRepositoryImpl(
    private val preferences: SharedPreferences,
    private val energySavingsApi: EnergySavingsApi,
) : OwdSavingsAdviceRepository {
}

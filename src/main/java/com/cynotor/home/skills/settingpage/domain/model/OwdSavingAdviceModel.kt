/*
 * Pairs a savings amount counted in cents with a currency sign string.
 */
package com.cynotor.home.skills.settingpage.domain.model

data class OwdSavingAdviceModel(
    val savingsInCents: Int,
    val currencySign: String,
)

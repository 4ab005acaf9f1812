/*
 * Holds a savings amount in whole cents with its currency sign.
 */
package com.cynotor.home.energysavings.consumption.data.model

data class OwdSavingAdviceEntity(
    val savingsInCents: Int,
    val currencySign: String
)

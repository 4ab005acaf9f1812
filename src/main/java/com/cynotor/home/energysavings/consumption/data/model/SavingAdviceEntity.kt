/*
 * Wraps an optional OwdSavingAdviceEntity, where a null owd means none present.
 */
package com.cynotor.home.energysavings.consumption.data.model

data class SavingAdviceEntity(
    val owd: OwdSavingAdviceEntity?
)

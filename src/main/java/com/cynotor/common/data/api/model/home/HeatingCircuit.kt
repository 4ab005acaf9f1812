/*
 * A heating circuit number with its driver's full and short serial numbers.
 */
package com.cynotor.common.data.api.model.home

data class HeatingCircuit(
    private val number: Int,
    private val driverSerialNo: String,
    private val driverShortSerialNo: String
)

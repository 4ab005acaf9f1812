/*
 * Extensions that copy a HomeModel with another temperature unit and test its generation.
 */
@file:JvmName("HomeModelKt")

package com.cynotor.common.domain.model.home

fun HomeModel.withTemperatureUnit(unit: TemperatureUnitEnum): HomeModel = copy(temperatureUnit = unit)

val HomeModel.isLineX
    get() = generation == HomeGeneration.LINE_X

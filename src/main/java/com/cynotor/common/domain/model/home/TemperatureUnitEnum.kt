/*
 * The two temperature units a home can use: Celsius or Fahrenheit.
 */
package com.cynotor.common.domain.model.home

enum class TemperatureUnitEnum {
    CELSIUS,
    FAHRENHEIT
}

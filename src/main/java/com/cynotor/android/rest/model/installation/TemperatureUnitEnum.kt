/*
 * The two units a temperature can be given in.
 */
package com.cynotor.android.rest.model.installation

enum class TemperatureUnitEnum {
    CELSIUS,
    FAHRENHEIT
}

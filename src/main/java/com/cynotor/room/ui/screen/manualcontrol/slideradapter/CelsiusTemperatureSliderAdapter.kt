/*
 * Celsius slider adapter: whole steps below 15, half steps from 15.
 */
package com.cynotor.room.ui.screen.manualcontrol.slideradapter

class CelsiusTemperatureSliderAdapter :
    TemperatureSliderAdapter(precisionBreakpointTemperature = 15)

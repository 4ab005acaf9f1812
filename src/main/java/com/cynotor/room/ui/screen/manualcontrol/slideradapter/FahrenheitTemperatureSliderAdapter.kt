/*
 * Fahrenheit slider adapter with no breakpoint, so every step stays whole.
 */
package com.cynotor.room.ui.screen.manualcontrol.slideradapter

class FahrenheitTemperatureSliderAdapter :
    TemperatureSliderAdapter(precisionBreakpointTemperature = null)

/*
 * Callback notified when a time slider interaction starts and when it stops.
 */
package com.cynotor.common.ui.customviews

interface TimeSliderCallback {
    fun onSliderStart()
    fun onSliderStop()
}

/*
 * Sealed set of timer slider positions: two carry a second count, while InfinityPosition carries
 * none.
 */
package com.cynotor.room.data.model

sealed class TimerSliderPosition {
    class RegularTimerPosition(val seconds: Int) : TimerSliderPosition()
    class NextTimeBlockPosition(val seconds: Int) : TimerSliderPosition()
    object InfinityPosition : TimerSliderPosition()
}

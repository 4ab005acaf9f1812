/*
 * Maps a slider position in 0..1 to either power off or a temperature, and maps those back to a
 * position. updateTemperatureRange builds the allowed temperatures in tenths of a degree, with
 * coarse steps below a breakpoint and fine steps from it up. Storing that list rebuilds the
 * converter with one extra state: state 0 is power off and state i+1 is the i-th temperature.
 * modifyValue snaps the slider when a drag ends.
 */
package com.cynotor.room.ui.screen.manualcontrol.slideradapter

import com.cynotor.common.domain.model.room.state.setting.PowerEnum
import com.cynotor.room.data.model.TemperatureSliderTemperatureSetting
import com.cynotor.widgets.sliders.support.ValueModifier
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

open class TemperatureSliderAdapter(
    private val precisionBreakpointTemperature: Int?,
    private val lowPrecisionStep: Float = 1f,
    private val highPrecisionStep: Float = 0.5f,
) : ValueModifier {

    sealed class SliderValueModel {
        data class Temperature(val temperature: Float) : SliderValueModel()
        object PowerOff : SliderValueModel()
    }

    /**
     * Spaces states evenly over 0..1. With 17 states, maxStateIndex is 16 and oneStep is 0.0625.
     * Counts below 2 act as 2, so the division never uses zero.
     */
    class StatePercentageConverter(stateCount: Int) {
        private val maxStateIndex = max(stateCount - 1, 1).toFloat()
        val oneStep by lazy { MAX_PERC / maxStateIndex }

        fun percentageToStateIndex(percentage: Float): Float {
            val percent = percentage.coerceIn(0f, MAX_PERC)
            return (percent / oneStep).coerceIn(0f, maxStateIndex)
        }

        fun stateIndexToPercentage(stateIndex: Float): Float {
            val i = stateIndex.coerceIn(0f, maxStateIndex)
            return (i * oneStep).coerceIn(0f, MAX_PERC)
        }

        companion object {
            private const val MAX_PERC = 1f
        }
    }

    object TemperatureValuesInRangeGenerator {
        fun generateTemperatureValues(
            minTemperature: Int, maxTemperature: Int, precisionBreakpointTemperature: Int?,
            lowPrecisionStep: Float, highPrecisionStep: Float?
        ): List<Int> {
            // Values are in tenths. With min 10, max 20 and breakpoint 15, the coarse list is
            // 100..150 by 10 and the fine list is 150..200 by 5. distinct drops the shared 150,
            // giving 16 values. A breakpoint outside min..max empties one of the two ranges.
            return if (precisionBreakpointTemperature != null && highPrecisionStep != null) {
                val lowPrecisionLimit = min(precisionBreakpointTemperature, maxTemperature)
                val lowPrecisionList = IntProgression.fromClosedRange(minTemperature * DECIMAL_MULTIPLIER, lowPrecisionLimit * DECIMAL_MULTIPLIER, (DECIMAL_MULTIPLIER * lowPrecisionStep).toInt()).toList()
                val highPrecisionLimit = max(precisionBreakpointTemperature, minTemperature)
                val highPrecisionList = IntProgression.fromClosedRange(highPrecisionLimit * DECIMAL_MULTIPLIER, maxTemperature * DECIMAL_MULTIPLIER, (DECIMAL_MULTIPLIER * highPrecisionStep).toInt()).toList()
                (lowPrecisionList + highPrecisionList).distinct()
            } else IntProgression.fromClosedRange(minTemperature * DECIMAL_MULTIPLIER, maxTemperature * DECIMAL_MULTIPLIER, (DECIMAL_MULTIPLIER * lowPrecisionStep).toInt()).toList()
        }
    }

    /**
     * At 0, supportsHighPrecision holds until updateTemperatureRange stores a real value.
     */
    private var smallestPossibleStep = 0f
    private var converter = StatePercentageConverter(2)
    var discreteTemperatures = listOf(0, 1)
        set(value) {
            field = value
            // The extra state 0 is reserved for power off.
            converter = StatePercentageConverter(value.size + 1)
        }

    /**
     * During a drag the value passes through unchanged. When the drag ends it snaps to the nearest
     * state: with 17 states, 0.1 is index 1.6, which rounds to 2 and returns 0.125.
     */
    override fun modifyValue(value: Float, terminalChange: Boolean): Float {
        if (!terminalChange) return value
        val newStateIndex = converter.percentageToStateIndex(value).roundToInt().toFloat()
        return converter.stateIndexToPercentage(newStateIndex)

    }

    fun getDiscreteSliderPosition(sliderValue: SliderValueModel): Float {
        val index = when (sliderValue) {
            is SliderValueModel.Temperature -> {
                // Picks the nearest allowed temperature, and sortedBy is stable, so a tie goes to
                // the lower index. The +1 then skips the power-off state. For example, 15.3
                // becomes 153, whose nearest value is 155 at index 6, so the result is state 7 and
                // position 0.4375.
                val temperature = (sliderValue.temperature * DECIMAL_MULTIPLIER)
                discreteTemperatures
                    .mapIndexed { index, oneTemperature -> abs(oneTemperature - temperature) to index }
                    .sortedBy { it.first }.first().second + 1
            }

            is SliderValueModel.PowerOff -> 0
        }
        return converter.stateIndexToPercentage(index.toFloat())
    }

    fun getSliderValueModel(sliderPosition: Float, rounded: Boolean): SliderValueModel {
        val lastIndex = discreteTemperatures.lastIndex
        // Subtracting 1 removes the power-off state. A baseIndex below -0.5 rounds negative, which
        // means power off.
        val baseIndex = converter.percentageToStateIndex(sliderPosition) - 1f
        val baseIndexRounded = baseIndex.roundToInt()
        if (baseIndexRounded < 0) {
            return SliderValueModel.PowerOff
        }

        // Rounding baseIndex shifted half a step either way gives the neighbouring indices: 6.3
        // gives 6 and 7. At or past either end of the list, the clamps make the two indices equal.
        // coerceIn throws if the list is empty.
        val smallerIndex = (baseIndex - ROUNDING_OFFSET).roundToInt().coerceIn(0, lastIndex)
        val largerIndex = (baseIndex + ROUNDING_OFFSET).roundToInt().coerceIn(0, lastIndex)
        val absoluteIndex = baseIndex.roundToInt().coerceIn(0, lastIndex)
        val baseTemperatureValue = discreteTemperatures[absoluteIndex]
        val temperatureRange = declaredTemperatureRange(smallerIndex, largerIndex)
        // Unrounded, 6.3 interpolates to 155 + 5 * 0.3 = 156.5, that is 15.65. Rounded, index 6
        // gives 15.5.
        val adjustedValue = when {
            rounded || smallerIndex == largerIndex -> baseTemperatureValue.toFloat()
            else -> {
                val indexOffset = baseIndex - smallerIndex
                discreteTemperatures[smallerIndex] + temperatureRange * indexOffset
            }
        }
        return SliderValueModel.Temperature(adjustedValue / DECIMAL_MULTIPLIER)
    }

    private fun declaredTemperatureRange(
        smallerIndex: Int,
        biggerIndex: Int
    ): Int {
        val smallerTemperature = discreteTemperatures[smallerIndex]
        val biggerTemperature = discreteTemperatures[biggerIndex]
        return biggerTemperature - smallerTemperature
    }

    fun getStepForTemperature(temperature: Float, includeSafeZone: Boolean): Float {
        // The flag is true at or above the breakpoint, which is raised by highPrecisionStep when
        // includeSafeZone is set. So for Celsius, 15.0 gets 0.5 without the safe zone and 1 with
        // it.
        val belowHighPrecisionBreakpoint = temperature >= ((precisionBreakpointTemperature
            ?: 0).plus(if (includeSafeZone) highPrecisionStep else 0f))
        return if (supportsHighPrecision(smallestPossibleStep) && precisionBreakpointTemperature != null && belowHighPrecisionBreakpoint) highPrecisionStep else lowPrecisionStep
    }

    fun updateTemperatureRange(minTemperature: Int, maxTemperature: Int, smallestPossibleStep: Float) {
        // A null fine step makes the generator use the coarse step throughout, even when there is
        // a breakpoint.
        discreteTemperatures = TemperatureValuesInRangeGenerator.generateTemperatureValues(
            minTemperature, maxTemperature, precisionBreakpointTemperature, lowPrecisionStep, if (supportsHighPrecision(smallestPossibleStep)) highPrecisionStep else null)
        this.smallestPossibleStep = smallestPossibleStep
    }

    /**
     * With the default fine step, a smallest step of 0.5 qualifies and 1.0 does not.
     */
    fun supportsHighPrecision(smallestPossibleStep: Float) = smallestPossibleStep <= highPrecisionStep

    companion object {
        /**
         * Tenths let a 0.5 step be stored as the integer 5.
         */
        private const val DECIMAL_MULTIPLIER = 10
        private const val ROUNDING_OFFSET = 0.5f
        private const val DECIMAL_PLACES_PRECISION = 1
    }

}

/**
 * A missing temperature shows power off even when power is on.
 */
fun createSliderValueModel(power: PowerEnum, temperature: Float?): TemperatureSliderAdapter.SliderValueModel =
    if (power != PowerEnum.OFF && temperature != null) {
        TemperatureSliderAdapter.SliderValueModel.Temperature(temperature)
    } else {
        TemperatureSliderAdapter.SliderValueModel.PowerOff
    }

/**
 * Inverse mapping: power off yields OFF with no temperature, and a temperature yields ON with that
 * temperature.
 */
fun TemperatureSliderAdapter.SliderValueModel.toTemperatureSetting(): TemperatureSliderTemperatureSetting =
    when (this) {
        is TemperatureSliderAdapter.SliderValueModel.PowerOff -> TemperatureSliderTemperatureSetting(PowerEnum.OFF, null)
        is TemperatureSliderAdapter.SliderValueModel.Temperature -> TemperatureSliderTemperatureSetting(PowerEnum.ON, temperature)
    }

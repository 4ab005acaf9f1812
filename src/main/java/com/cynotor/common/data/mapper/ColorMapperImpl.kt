/*
 * Maps room settings to background gradients by temperature band, and maps fixed widget states to
 * gradients built from colour resources. The init block builds a heating threshold table and a
 * cooling threshold table from one colour-array resource, and getSettingGradient searches them.
 * getFixedColorGradient resolves colours through the stored context.
 */
package com.cynotor.common.data.mapper

import com.cynotor.common.data.api.model.room.RoomTypeEnum
import com.cynotor.common.domain.model.room.state.setting.RoomSettingModel
import android.content.Context
import com.cynotor.R
import com.cynotor.common.data.model.Gradient
import com.cynotor.home.data.model.WidgetFixedColors
import androidx.core.content.ContextCompat

class ColorMapperImpl(
    private val context: Context
) : ColorMapper {

    companion object {
        /**
         * These tables are shared by all instances: each construction overwrites both with tables
         * built from that instance's context.
         */
        private var heatingRoomColorMappings: Map<Float, Gradient> = mutableMapOf()
        private var coolingRoomColorMappings: Map<Float, Gradient> = mutableMapOf()
    }

    init {
        // The array needs at least eight entries, indices 0 to 7, and each adjacent pair forms one
        // band's gradient.
        val colors = context.resources.getIntArray(R.array.colorGradients)

        heatingRoomColorMappings = mapOf(
            25f to Gradient(colors[1], colors[0]),
            22f to Gradient(colors[2], colors[1]),
            19f to Gradient(colors[3], colors[2]),
            18.9f to Gradient(colors[4], colors[5]),
            11f to Gradient(colors[5], colors[6]),
            5f to Gradient(colors[6], colors[7])
        )

        // Identical to the heating table except that the fourth threshold is 18 rather than 18.9.
        coolingRoomColorMappings = mapOf(
            25f to Gradient(colors[1], colors[0]),
            22f to Gradient(colors[2], colors[1]),
            19f to Gradient(colors[3], colors[2]),
            18f to Gradient(colors[4], colors[5]),
            11f to Gradient(colors[5], colors[6]),
            5f to Gradient(colors[6], colors[7])
        )
    }

    /**
     * Takes the gradient of the highest threshold at or below the setting's Celsius temperature;
     * below the lowest threshold, or with no temperature, the lowest threshold's gradient.
     */
    override fun getSettingGradient(setting: RoomSettingModel): Gradient {
        val mappings = if (setting.type == RoomTypeEnum.AIR_CONDITIONING) coolingRoomColorMappings else heatingRoomColorMappings
        // Both tables are non-empty, so the non-null assertion holds.
        val lowest = mappings.minByOrNull { it.key }!!.value
        val celsius = setting.temperature?.celsius ?: return lowest
        // Heating example: at 20.5 °C the keys 19, 18.9, 11 and 5 remain, so 19 wins. At 3 °C no
        // key remains, so the result falls back to the gradient for 5.
        return mappings.filterKeys { it <= celsius }.maxByOrNull { it.key }?.value ?: lowest
    }

    /**
     * Fixed gradients, light at the top and the base colour at the bottom; no remote access is
     * drawn in dark greys.
     */
    override fun getFixedColorGradient(fixedColors: WidgetFixedColors): Gradient = when (fixedColors) {
        WidgetFixedColors.NO_REMOTE_ACCESS -> gradientOf(R.color.benderGrey_600, R.color.grayDark)
        WidgetFixedColors.OFF -> gradientOf(R.color.widget_off_light, R.color.widget_off_base)
        WidgetFixedColors.HOTWATER_ON -> gradientOf(R.color.widget_hot_water_light, R.color.widget_hot_water_base)
    }

    private fun gradientOf(topColorRes: Int, bottomColorRes: Int) =
        Gradient(ContextCompat.getColor(context, topColorRes), ContextCompat.getColor(context, bottomColorRes))
}

/*
 * Checks how a room's temperature range, parsed by Gson from a JSON literal, maps to its model:
 * each unit keeps its own bounds and step, and a range includes both of its bounds.
 */
package com.cynotor.common.data.model.room.capabilities

import com.cynotor.common.data.api.model.room.capabilities.TemperatureRangeEntity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TemperatureRangeModelTest {

    /**
     * The two units carry different bounds and steps, so a mix-up between them would fail the
     * first test.
     */
    private val json = """{"celsius":{"min":5,"max":25,"step":0.1},"fahrenheit":{"min":41,"max":77,"step":1.0}}"""

    @Test
    fun `a room's temperature range maps each unit on its own`() {
        val model = Gson().fromJson(json, TemperatureRangeEntity::class.java).toTemperatureRangeModel()

        assertEquals(IntRangeModel(5, 25, 0.1f), model.celsius)
        assertEquals(IntRangeModel(41, 77, 1f), model.fahrenheit)
    }

    @Test
    fun `a range holds both of its bounds and nothing beyond them`() {
        val celsius = Gson().fromJson(json, TemperatureRangeEntity::class.java).toTemperatureRangeModel().celsius

        assertTrue(celsius.containsValue(5))
        assertTrue(celsius.containsValue(25))
        assertFalse(celsius.containsValue(4))
        // 5 and 25 are the bounds themselves, while 4 and 26 lie one step outside them.
        assertFalse(celsius.containsValue(26))
    }
}

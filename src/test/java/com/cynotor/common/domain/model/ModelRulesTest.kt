/*
 * Pins down small model rules: how Optional behaves as a value inside RxJava streams, how backend
 * codes become enums through Gson, and how link and overlay-termination entities map to models.
 * Each test feeds literal values or JSON and compares the result with expected models. Because of
 * that, the tests depend on these models comparing by content.
 */
package com.cynotor.common.domain.model

import com.cynotor.android.rest.deserializer.DeviceTypeEnumDeserializer
import com.cynotor.common.data.api.model.room.state.link.LinkEntity
import com.cynotor.common.data.api.model.room.state.overlay.OverlayTerminationConditionEntity
import com.cynotor.common.data.api.model.room.state.overlay.toTerminationConditionModel
import com.cynotor.common.data.model.device.DeviceClassEnum
import com.cynotor.common.data.model.device.DeviceTypeEnum
import com.cynotor.common.domain.model.room.state.link.LinkReasonModel
import com.cynotor.common.domain.model.room.state.link.OfflineLinkModel
import com.cynotor.common.domain.model.room.state.link.OnlineLinkModel
import com.cynotor.common.domain.model.room.state.link.toLinkModel
import com.cynotor.common.domain.model.room.state.overlay.ManualOverlayTerminationConditionModel
import com.cynotor.common.domain.model.room.state.overlay.TimerOverlayTerminationConditionModel
import com.cynotor.common.domain.model.room.state.setting.AcModeEnum
import com.cynotor.common.domain.model.room.state.setting.FanSpeedEnum
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModelRulesTest {

    @Test
    fun `an empty Optional is a value of its own that streams can drop or keep`() {
        // The stream has three items: a list, an empty Optional made by passing null to the
        // constructor, and a one-element list.
        val source = Observable.just(optionalOf(listOf(1, 2, 3, 4)), Optional<List<Int>>(null), optionalOf(listOf(5)))

        // presentValues drops the empty Optional and unwraps the other two, leaving two plain
        // lists.
        assertEquals(listOf(listOf(1, 2, 3, 4), listOf(5)), source.presentValues().toList().blockingGet())
        // filterOptionalItems keeps the empty Optional in its place and filters inside each list.
        // For example, [1,2,3,4] keeps 2 and 4, and [5] becomes an empty list instead of being
        // dropped.
        assertEquals(
            listOf(optionalOf(listOf(2, 4)), Optional<List<Int>>(null), optionalOf(emptyList<Int>())),
            filterOptionalItems(source) { it % 2 == 0 }.toList().blockingGet()
        )
        assertEquals(optionalOf("3"), optionalOf(3).map { it.toString() })
        // map on an empty Optional yields another empty Optional, so getOrNull gives null.
        assertNull(Optional<Int>(null).map { it + 1 }.getOrNull())
        // get() on an empty Optional throws NoSuchElementException rather than returning null.
        assertTrue(runCatching { Optional<Int>(null).get() }.exceptionOrNull() is NoSuchElementException)
    }

    @Test
    fun `backend codes become enums through Gson and go back under the same names`() {
        // Only DeviceTypeEnum gets the custom deserializer; the enums checked further down use
        // plain Gson, which matches on the constant's name.
        val gson = GsonBuilder().registerTypeAdapter(DeviceTypeEnum::class.java, DeviceTypeEnumDeserializer()).create()

        val known = gson.fromJson("\"VA02\"", DeviceTypeEnum::class.java)
        assertEquals(DeviceTypeEnum.VA02, known)
        // The device class comes from the type, so VA02 falls in class VA.
        assertEquals(DeviceClassEnum.VA, known.deviceClass)
        // An unrecognised code maps to UNKNOWN, not to null or an exception.
        assertEquals(DeviceTypeEnum.UNKNOWN, gson.fromJson("\"XX99\"", DeviceTypeEnum::class.java))

        assertEquals(AcModeEnum.DRY, Gson().fromJson("\"DRY\"", AcModeEnum::class.java))
        // Serializing writes the constant's name back as a JSON string.
        assertEquals("\"MIDDLE\"", Gson().toJson(FanSpeedEnum.MIDDLE))
        // Sorting by order gives LOW, MIDDLE, HIGH, AUTO, whatever order the input had.
        assertEquals(
            listOf(FanSpeedEnum.LOW, FanSpeedEnum.MIDDLE, FanSpeedEnum.HIGH, FanSpeedEnum.AUTO),
            listOf(FanSpeedEnum.AUTO, FanSpeedEnum.HIGH, FanSpeedEnum.LOW, FanSpeedEnum.MIDDLE).sortedBy(FanSpeedEnum::order)
        )
    }

    @Test
    fun `room state entities map to the models the screens read`() {
        val link = Gson().fromJson(
            """{"state":"OFFLINE","reason":{"code":"disconnected","title":"Disconnected"}}""",
            LinkEntity::class.java
        )
        // An OFFLINE state becomes OfflineLinkModel, which carries the reason's code and title.
        assertEquals(OfflineLinkModel(LinkReasonModel(code = "disconnected", title = "Disconnected")), link.toLinkModel())
        // An ONLINE state without a reason becomes OnlineLinkModel with null.
        assertEquals(OnlineLinkModel(null), Gson().fromJson("""{"state":"ONLINE"}""", LinkEntity::class.java).toLinkModel())

        val timer = Gson().fromJson(
            """{"typeSkillBasedApp":"TIMER","durationInSeconds":900,"remainingTimeInSeconds":300}""",
            OverlayTerminationConditionEntity::class.java
        )
        // TIMER selects the timer model, which keeps 900 and 300 as its last two arguments and
        // leaves the first two null.
        assertEquals(TimerOverlayTerminationConditionModel(null, null, 900, 300), timer.toTerminationConditionModel())

        val manual = Gson().fromJson(
            """{"typeSkillBasedApp":"MANUAL","durationInSeconds":900}""",
            OverlayTerminationConditionEntity::class.java
        )
        // MANUAL selects the manual model, and the duration sent with it does not carry into that
        // model.
        assertEquals(ManualOverlayTerminationConditionModel(null), manual.toTerminationConditionModel())
    }
}

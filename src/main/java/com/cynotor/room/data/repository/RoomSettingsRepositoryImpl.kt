/*
 * Keeps room settings in two BehaviorSubjects keyed by room id. The first holds AC settings per
 * mode; it is also saved to SharedPreferences as Gson JSON and read back when the object is built.
 * The second holds overlay termination conditions, which live only in memory and start empty.
 * Reads take each subject's current map once through firstOrError and pick out one room. Writes
 * pass a function of the current, possibly null, map to emitComputedValue, and the companion
 * helpers return a new map rather than changing the old one. clear empties both maps and the
 * preferences file.
 */
package com.cynotor.room.data.repository

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.cynotor.android.utils.Snitcher
import com.cynotor.common.domain.model.room.state.setting.AcModeEnum
import com.cynotor.common.util.emitComputedValue
import com.cynotor.room.data.model.ACRoomSettingForMode
import com.cynotor.room.data.model.RoomOverlayTerminationConditionEntity
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class RoomSettingsRepositoryImpl(
    private val acRoomSettingsSharedPreferences: SharedPreferences
    ) : RoomSettingsRepository {

    /**
     * Must stay above the AC subject, because property initializers run top to bottom and that
     * subject's initializer calls readSavedAcRoomSettings, which uses this serializer; moved
     * lower, it would be unset during that call.
     */
    private val serializer = AcRoomSettingsSerializer()

    /**
     * Seeded at construction. A missing key and unparsable JSON both give null, which becomes an
     * empty map, so with no saved state no room has settings.
     */
    private val _acRoomSettingsByModeByRoomId: BehaviorSubject<Map<Int, Map<AcModeEnum, ACRoomSettingForMode>>> =
        BehaviorSubject.createDefault(readSavedAcRoomSettings() ?: mapOf())

    private val _roomOverlayTerminationConditionByRoomId = BehaviorSubject.createDefault<Map<Int, RoomOverlayTerminationConditionEntity>>(
        mapOf()
    )

    /**
     * Takes the current map once. If the room has no entry, getTerminationConditionForRoom throws
     * inside map, and the Single ends with NoSuchElementException instead of a value.
     */
    override fun getRoomOverlayTerminationCondition(roomId: Int): Single<RoomOverlayTerminationConditionEntity> =
        _roomOverlayTerminationConditionByRoomId
            .map { applyTerminationConditionMapper({ getTerminationConditionMapper(roomId, it) }, it) }
            .firstOrError()

    /**
     * Adds the condition, or replaces an existing one, under the condition's own roomId. It is
     * never persisted.
     */
    override fun saveRoomOverlayTerminationCondition(roomOverlayTerminationConditionEntity: RoomOverlayTerminationConditionEntity) =
        _roomOverlayTerminationConditionByRoomId.emitComputedValue {
            putTerminationConditionMapper(
                roomOverlayTerminationConditionEntity,
                it
            )
        }

    /**
     * Returns null both when nothing was saved and when the stored text fails to parse, because
     * deserialize catches JsonSyntaxException.
     */
    fun readSavedAcRoomSettings(): Map<Int, Map<AcModeEnum, ACRoomSettingForMode>>? {
        val text = acRoomSettingsSharedPreferences.getString(AC_ROOM_SETTINGS_BY_ID, null)
        return if (text != null) serializer.deserialize(text) else null
    }

    /**
     * Resets both subjects to empty maps, then removes every key in this preferences file; apply
     * writes to disk asynchronously.
     */
    override fun clear() {
        _acRoomSettingsByModeByRoomId.emitComputedValue { clearAcRoomSettingsMapper(it) }
        _roomOverlayTerminationConditionByRoomId.emitComputedValue { clearTerminationConditionMapper(it) }
        acRoomSettingsSharedPreferences.edit().clear().apply()
    }

    /**
     * Gives the room's settings, at most one per mode since they are keyed by mode. An unknown
     * room gives an empty list rather than an error, unlike the termination condition lookup.
     */
    override fun getAcRoomSettingsForRoom(roomId: Int): Single<List<ACRoomSettingForMode>> =
        _acRoomSettingsByModeByRoomId
            .map { applyAcRoomSettingsListMapper({ getAcRoomSettingsListMapper(roomId, it) }, it) }
            .firstOrError()

    override fun saveAcRoomSettingForMode(acRoomSettingForMode: ACRoomSettingForMode) {
        _acRoomSettingsByModeByRoomId.emitComputedValue {
            putAcRoomSettingMapper(acRoomSettingForMode.roomId, acRoomSettingForMode, it)
        }
        // Persist the whole updated settings map
        _acRoomSettingsByModeByRoomId.value?.let { settingsToSave ->
            acRoomSettingsSharedPreferences.edit()
                .putString(AC_ROOM_SETTINGS_BY_ID, serializer.serialize(settingsToSave))
                .apply()
        }
    }

    class AcRoomSettingsSerializer {

        /**
         * The TypeToken keeps the generic types, so Gson turns JSON object names back into Int
         * room ids and AcModeEnum keys instead of strings.
         */
        private val mapType = object : TypeToken<Map<Int, Map<AcModeEnum, ACRoomSettingForMode>>>() {}.type
        private val gson = Gson()

        /**
         * Only JsonSyntaxException is caught and logged. It yields null, so the caller falls back
         * to an empty map; other exceptions propagate.
         */
        fun deserialize(settings: String): Map<Int, Map<AcModeEnum, ACRoomSettingForMode>>? =
            try {
                gson.fromJson(settings, mapType)
            } catch (e: JsonSyntaxException) {
                Snitcher.getInstance().logException("Could not parse ac room settings", e)
                null
            }

        fun serialize(settings: Map<Int, Map<AcModeEnum, ACRoomSettingForMode>>): String = gson.toJson(settings)
    }

    companion object {

        private const val AC_ROOM_SETTINGS_BY_ID = "ac_room_settings_by_id"

        /**
         * The Mapper functions only forward to the helpers below. The clear helpers ignore their
         * argument and return a new empty map.
         */
        private fun putTerminationConditionMapper(
            entity: RoomOverlayTerminationConditionEntity,
            it: Map<Int, RoomOverlayTerminationConditionEntity>?
        ) = putTerminationCondition(entity, it)

        private fun clearTerminationConditionMapper(it: Map<Int, RoomOverlayTerminationConditionEntity>?) =
            clearTerminationConditionMap(it)

        private fun clearAcRoomSettingsMapper(it: Map<Int, Map<AcModeEnum, ACRoomSettingForMode>>?) =
            clearAcRoomSettingsMap(it)

        private fun putAcRoomSettingMapper(
            roomId: Int,
            acRoomSettingForMode: ACRoomSettingForMode,
            it: Map<Int, Map<AcModeEnum, ACRoomSettingForMode>>?
        ) = putAcRoomSettingForMode(roomId, acRoomSettingForMode, it)

        private fun getTerminationConditionMapper(
            roomId: Int,
            acRoomSettingsByModeByRoomId: Map<Int, RoomOverlayTerminationConditionEntity>
        ) = getTerminationConditionForRoom(roomId, acRoomSettingsByModeByRoomId)

        private fun getAcRoomSettingsListMapper(
            roomId: Int,
            acRoomSettingsByModeWithRoomId: Map<Int, Map<AcModeEnum, ACRoomSettingForMode>>
        ) = getAcRoomSettingsListForRoom(roomId, acRoomSettingsByModeWithRoomId)

        private fun clearAcRoomSettingsMap(map: Map<Int, Map<AcModeEnum, ACRoomSettingForMode>>?) =
            mapOf<Int, Map<AcModeEnum, ACRoomSettingForMode>>()

        private fun clearTerminationConditionMap(it: Map<Int, RoomOverlayTerminationConditionEntity>?) =
            mapOf<Int, RoomOverlayTerminationConditionEntity>()

        private fun getAcRoomSettingsListForRoom(
            roomId: Int,
            settingsByRoomId: Map<Int, Map<AcModeEnum, ACRoomSettingForMode>>
        ): List<ACRoomSettingForMode> {
            val settingsForRoomById = settingsByRoomId[roomId]
            return settingsForRoomById?.values?.toList() ?: listOf()
        }

        private fun applyAcRoomSettingsListMapper(
            mapper: (Map<Int, Map<AcModeEnum, ACRoomSettingForMode>>) -> List<ACRoomSettingForMode>,
            acRoomSettingsByModeByRoomId: Map<Int, Map<AcModeEnum, ACRoomSettingForMode>>
        ) = mapper(acRoomSettingsByModeByRoomId)

        private fun getTerminationConditionForRoom(
            roomId: Int,
            terminationConditions: Map<Int, RoomOverlayTerminationConditionEntity>
        ): RoomOverlayTerminationConditionEntity {
            return terminationConditions[roomId]
                ?: throw NoSuchElementException("No RoomOverlayTerminationCondition for room id $roomId")
        }

        private fun applyTerminationConditionMapper(
            mapper: (Map<Int, RoomOverlayTerminationConditionEntity>) -> RoomOverlayTerminationConditionEntity,
            acRoomSettingsByModeByRoomId: Map<Int, RoomOverlayTerminationConditionEntity>
        ) = mapper(acRoomSettingsByModeByRoomId)

        /**
         * Example: room 3 holds a setting for mode m1 and the new setting has mode m2, so room 3
         * ends with both. Saving another m1 setting replaces the first one. A null map or missing
         * room starts from empty, and addEntry returns a new outer map.
         */
        private fun putAcRoomSettingForMode(
            roomId: Int,
            acRoomSettingForMode: ACRoomSettingForMode,
            allacrooms: Map<Int, Map<AcModeEnum, ACRoomSettingForMode>>?
        ): Map<Int, Map<AcModeEnum, ACRoomSettingForMode>> {
            val roomSettingByMode = (allacrooms?.get(roomId) ?: emptyMap())
            val newSettingForRoom = roomSettingByMode + (acRoomSettingForMode.mode to acRoomSettingForMode)

            return allacrooms.addEntry(roomId to newSettingForRoom)
        }

        /**
         * Keyed by the condition's own roomId, so a second save for the same room replaces the
         * first.
         */
        private fun putTerminationCondition(
            condition: RoomOverlayTerminationConditionEntity,
            allConditions: Map<Int, RoomOverlayTerminationConditionEntity>?
        ): Map<Int, RoomOverlayTerminationConditionEntity> = allConditions.addEntry(condition.roomId to condition)
    }
}

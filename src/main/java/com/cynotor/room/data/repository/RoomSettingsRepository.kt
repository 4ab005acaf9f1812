/*
 * Declares the room settings store: overlay termination conditions per room, and AC settings per
 * room and mode. Each kind is read as a Single and written by a call that returns nothing. The
 * store also counts as a Repository.
 */
package com.cynotor.room.data.repository

import com.cynotor.common.domain.repository.Repository
import com.cynotor.room.data.model.ACRoomSettingForMode
import com.cynotor.room.data.model.RoomOverlayTerminationConditionEntity
import io.reactivex.Single

interface RoomSettingsRepository : Repository {
    fun getRoomOverlayTerminationCondition(roomId: Int): Single<RoomOverlayTerminationConditionEntity>
    fun saveRoomOverlayTerminationCondition(roomOverlayTerminationConditionEntity: RoomOverlayTerminationConditionEntity)

    fun getAcRoomSettingsForRoom(roomId: Int): Single<List<ACRoomSettingForMode>>
    fun saveAcRoomSettingForMode(acRoomSettingForMode: ACRoomSettingForMode)
}

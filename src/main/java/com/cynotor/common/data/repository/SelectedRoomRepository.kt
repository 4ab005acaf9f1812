/*
 * Declares a repository contract for observing and changing the selected room by its integer id.
 */
package com.cynotor.common.data.repository

import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.repository.Repository
import io.reactivex.Observable

interface SelectedRoomRepository : Repository {
    fun observeSelectedRoom(): Observable<Optional<Int>>

    fun selectRoom(roomId: Int)
}

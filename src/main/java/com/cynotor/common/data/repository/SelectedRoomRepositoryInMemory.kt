/*
 * Holds the selected room only in memory through a reactive publisher, so the choice is lost with
 * the instance.
 */
package com.cynotor.common.data.repository

import com.cynotor.common.domain.model.optionalOf
import com.cynotor.common.domain.model.Optional
import io.reactivex.Observable

class SelectedRoomRepositoryInMemory : SelectedRoomRepository {

    private fun emptySelection(): Optional<Int> = Optional(null)

    /**
     * Starts from an empty Optional, which is the same value that clear publishes.
     */
    private val selectedRoomPublisher: IReactiveDataPublisher<Optional<Int>> =
        ReactiveDataPublisher(emptySelection())

    override fun observeSelectedRoom(): Observable<Optional<Int>> {
        return selectedRoomPublisher.observe()
    }

    override fun selectRoom(roomId: Int) {
        selectedRoomPublisher.publish(optionalOf(roomId))
    }

    override fun clear() {
        selectedRoomPublisher.publish(emptySelection())
    }
}

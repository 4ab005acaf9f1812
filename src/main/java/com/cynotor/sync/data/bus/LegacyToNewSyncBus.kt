package com.cynotor.sync.data.bus

import com.cynotor.sync.data.model.SyncMessage

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Bus to push live sync events from legacy code to the new sync.
 */
object LegacyToNewSyncBus : SyncBus {

    /**
     * A PublishSubject replays nothing: subscribers get only messages posted after they subscribe,
     * and messages posted with no subscriber are dropped.
     */
    private val subject = PublishSubject.create<SyncMessage>()

    override val bus get(): Observable<SyncMessage> = subject

    fun post(message: SyncMessage) {
        subject.onNext(message)
    }
}

/*
 * Contract for any source exposing a stream of sync messages.
 */
package com.cynotor.sync.data.bus

import com.cynotor.sync.data.model.SyncMessage

import io.reactivex.Observable

interface SyncBus {
    val bus: Observable<SyncMessage>
}

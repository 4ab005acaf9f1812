/*
 * Keeps crash-report keys in step with what the user has selected. On start it subscribes to the
 * selected home and selected room streams and writes the home id and the room value into
 * TadoCrashlytics on every emission. It also sets a server-address key once, from the session's
 * refresh token. retry resubscribes after an error so the keys keep updating, and stop disposes
 * both subscriptions.
 */
package com.cynotor.common.domain.controller

import com.cynotor.common.data.repository.SelectedRoomRepository
import com.cynotor.common.domain.repository.SelectedHomeRepository
import com.cynotor.common.domain.repository.Session
import com.cynotor.common.util.TadoCrashlytics
import com.cynotor.common.util.subscribeObservable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class CrashlyticsProcessServiceImpl(
    private val selectedHomeRepository: SelectedHomeRepository,
    private val selectedRoomRepository: SelectedRoomRepository,
    private val session: Session

) : CrashlyticsProcessService {

    private var disposeBag: CompositeDisposable? = null

    private fun observeCrashlyticsContext() {
        CompositeDisposable().apply {
            selectedHomeRepository.observeSelectedHome()
                .retry()
                .subscribeObservable { TadoCrashlytics.setHomeId(it.value?.id) }
                .addTo(this)

            selectedRoomRepository.observeSelectedRoom()
                .retry()
                .subscribeObservable { TadoCrashlytics.setRoomId(it.value) }
                .addTo(this)

            TadoCrashlytics.setServerAddress(session.getRefreshToken())
            // This bag replaces the one created in start, so the bag that stop disposes is the one
            // holding these two subscriptions.
            disposeBag = this
        }
    }

    override fun start() {
        disposeBag = CompositeDisposable()
        observeCrashlyticsContext()
    }

    override fun stop() {
        disposeBag?.dispose()
    }
}

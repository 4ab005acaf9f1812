/*
 * Makes the selected home's time zone the Joda-Time default. Start subscribes to the selected
 * home. For each emission that holds a home, it converts the home's dateTimeZone through TimeUtils
 * and installs it with DateTimeZone.setDefault. Emissions without a home are skipped, retry
 * resubscribes after errors, and stop disposes the subscription.
 */
package com.cynotor.common.domain.controller

import com.cynotor.android.utils.TimeUtils
import com.cynotor.common.domain.model.home.HomeModel
import com.cynotor.common.domain.repository.SelectedHomeRepository
import com.cynotor.common.util.subscribeObservable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.joda.time.DateTimeZone

class HomeObserverServiceImpl(private val selectedHomeRepository: SelectedHomeRepository) : HomeObserverService {
    private var disposeBag: CompositeDisposable? = null

    private fun observeSelectedHome() {
        CompositeDisposable().apply {
            selectedHomeRepository.observeSelectedHome()
                .retry()
                .subscribeObservable { optHome -> optHome?.value?.let { applyHomeTimeZone(it) } }
                .addTo(this)

            disposeBag = this
        }
    }

    fun applyHomeTimeZone(currentLocation: HomeModel) {
        val homeTimeZone = TimeUtils.getTimeZone(currentLocation.dateTimeZone)
        // The default is replaced only when it differs, so an equal zone is not reinstalled on
        // every emission.
        if (DateTimeZone.getDefault() != homeTimeZone)
            DateTimeZone.setDefault(homeTimeZone)
    }

    override fun start() {
        disposeBag = CompositeDisposable()
        observeSelectedHome()
    }

    override fun stop() {
        disposeBag?.dispose()
    }
}

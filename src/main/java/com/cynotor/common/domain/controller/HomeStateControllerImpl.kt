/*
 * Exposes the selected home's state from HomeStateRepository and merges a delayed fetchHomeState
 * action into that stream, using LONG_POLLING_REFRESH_PERIOD_IN_SEC (15 seconds). A fetch reads
 * the selected home id, calls the API, maps the entity to a HomeStateModel and stores it in the
 * repository. The repository stream is the one callers observe. The last non-null presence seen on
 * the stream is cached in _currentHomeStatePresence.
 */
package com.cynotor.common.domain.controller

import android.util.Log
import com.cynotor.android.utils.Snitcher
import com.cynotor.common.data.api.model.home.HomeStateEntity
import com.cynotor.common.data.api.model.home.toHomeStateModel
import com.cynotor.common.data.api.service.HomesDetailsApiService
import com.cynotor.common.data.model.home.state.HomePresenceEnum
import com.cynotor.common.data.repository.HomeStateRepository
import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.model.home.HomeStateModel
import com.cynotor.common.domain.repository.SelectedHomeRepository
import com.cynotor.common.util.mergeWithDelayedAction
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class HomeStateControllerImpl(
    private val selectedHomeRepository: SelectedHomeRepository,
    private val api: HomesDetailsApiService,
    private val repository: HomeStateRepository

) : HomeStateController {
    private var _currentHomeStatePresence: HomePresenceEnum? = null

    /**
     * Built once per instance, so every caller of observeState gets this same pipeline object.
     */
    private val homeState: Observable<Optional<HomeStateModel>> =
        repository.observeHomeState()
            .doOnNext { state ->
                state.value?.presence?.let { homePresence ->
                    _currentHomeStatePresence = homePresence
                }
            }
            .mergeWithDelayedAction(
                LONG_POLLING_REFRESH_PERIOD_IN_SEC,
                TimeUnit.SECONDS
            ) { fetchHomeState() }

    override fun observeState(): Observable<Optional<HomeStateModel>> = homeState

    override fun fetchHomeState(): Completable {
        // The state is persisted in doOnSuccess before ignoreElement drops the value. A failed
        // fetch reaches the caller as an error, and nothing is stored.
        return fetchSelectedHomeState().doOnSuccess { homeState ->
            persistState(homeState)
            Snitcher.get().log(Log.DEBUG, "HomeStateController", "LongPolling - updated: $homeState")
        }.ignoreElement()
    }

    fun fetchSelectedHomeState(): Single<HomeStateModel> {
        val id = selectedHomeRepository.selectedHomeId
        // With no selected home, the Single fails with IllegalStateException and no request is
        // made.
        return if (id == null) Single.error(IllegalStateException("Invalid homeId: $id"))
        else fetchHomeDetails(id)
    }

    fun fetchHomeDetails(id: Int): Single<HomeStateModel> =
        api.getHomeState(id).map(HomeStateEntity::toHomeStateModel)

    fun persistState(homeState: HomeStateModel) {
        repository.setHomeState(homeState)
    }
}

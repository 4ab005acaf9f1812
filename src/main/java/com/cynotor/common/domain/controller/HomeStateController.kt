package com.cynotor.common.domain.controller

import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.model.home.HomeStateModel
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * fetchHomeState gives callers only completion or an error, never the fetched state itself; the
 * state is read through observeState.
 */
interface HomeStateController {
    /**
     * Fetches the selected home state from server
     */
    fun fetchHomeState(): Completable

    fun observeState(): Observable<Optional<HomeStateModel>>
}

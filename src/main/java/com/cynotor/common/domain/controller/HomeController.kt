/*
 * Contract for streaming one home by id, refreshing it, and syncing everything as Completables. It
 * also inherits OngoingProcessObservables.
 */
package com.cynotor.common.domain.controller

import com.cynotor.common.domain.model.home.HomeModel
import com.cynotor.common.data.handler.OngoingProcessObservables
import io.reactivex.Completable
import io.reactivex.Observable

interface HomeController : OngoingProcessObservables {
    fun observeHome(homeId: Int): Observable<HomeModel>

    fun refreshHome(homeId: Int): Completable

    fun syncAll(): Completable
}

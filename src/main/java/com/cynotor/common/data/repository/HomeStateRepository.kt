/*
 * Contract for storing the latest home state and observing it as an Optional, which is empty when
 * no state is held.
 */
package com.cynotor.common.data.repository

import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.model.home.HomeStateModel
import com.cynotor.common.domain.repository.Repository
import io.reactivex.Observable

/** Repository that holds the latest [HomeStateModel], if any. */
interface HomeStateRepository : Repository {
    fun setHomeState(homeState: HomeStateModel)
    fun observeHomeState(): Observable<Optional<HomeStateModel>>
}

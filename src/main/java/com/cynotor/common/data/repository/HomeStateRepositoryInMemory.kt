/*
 * Holds the current home state in a ReactiveDataPublisher seeded with an empty Optional.
 * setHomeState publishes the wrapped state and clear publishes the empty Optional again; both
 * reach observeHomeState subscribers.
 */
package com.cynotor.common.data.repository

import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.model.toOptional
import com.cynotor.common.domain.model.home.HomeStateModel
import io.reactivex.Observable

/**
 * In memory implementation of a [HomeStateRepository], backed by a [ReactiveDataPublisher].
 */
class HomeStateRepositoryInMemory : HomeStateRepository {

    private val homeStatePublisher: IReactiveDataPublisher<Optional<HomeStateModel>>
            = ReactiveDataPublisher(emptyOptional())

    /**
     * Builds a new Optional(null) on each call; it serves as both the initial value and the
     * cleared value.
     */
    private fun emptyOptional(): Optional<HomeStateModel> = Optional(null)

    override fun setHomeState(homeState: HomeStateModel) {
        homeStatePublisher.publish(homeState.toOptional())
    }

    override fun observeHomeState(): Observable<Optional<HomeStateModel>> {
        return homeStatePublisher.observe()
    }

    override fun clear() {
        // Observers get an empty Optional rather than a completed stream.
        homeStatePublisher.publish(emptyOptional())
    }
}

package com.cynotor.matter.domain.usecase

import io.reactivex.Single

/**
 * The Thread border routers that advertise themselves on the current network.
 */
interface GetAccessibleThreadBorderRoutersUseCase {
    operator fun invoke(timeoutInSeconds: Int): Single<List<ThreadBorderRouterInfo>>
}

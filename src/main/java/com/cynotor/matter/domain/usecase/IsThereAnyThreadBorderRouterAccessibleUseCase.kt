/*
 * Contract giving, as a Single, whether any Thread border router is reachable within the timeout.
 */
package com.cynotor.matter.domain.usecase

import io.reactivex.Single

interface IsThereAnyThreadBorderRouterAccessibleUseCase {
    operator fun invoke(timeoutInSeconds: Int): Single<Boolean>
}

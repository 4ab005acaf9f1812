package com.cynotor.matter.domain.usecase

import com.cynotor.installation.domain.BorderAgentDiscoverer
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

/**
 * Answers true as soon as one Thread border agent is found on the network, false when discovery
 * ends without one.
 */
class IsThereAnyThreadBorderRouterConnectedToNetworkUseCaseImplUseCase :
    IsThereAnyThreadBorderRouterAccessibleUseCase, KoinComponent {

    override fun invoke(timeoutInSeconds: Int): Single<Boolean> {
        val subject = BehaviorSubject.create<Boolean>()
        get<BorderAgentDiscoverer> { parametersOf(BorderAgentDiscovererNsdListener(subject)) }
            .discover(discoveryTimeoutInSeconds = timeoutInSeconds)
        return subject.take(1).singleOrError()
    }
}

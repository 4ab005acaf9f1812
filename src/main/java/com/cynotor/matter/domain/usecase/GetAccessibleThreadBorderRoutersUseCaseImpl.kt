/*
 * Collects every border agent that discovery finds within a timeout and returns the list as a
 * Single. Invoke builds a set and a subject, hands a listener over both to the injected
 * discoverer, and starts discovery right away, before anyone subscribes. Found services accumulate
 * in the set. When discovery finishes, the listener stops discovery and pushes a snapshot of the
 * set into the subject. The Single takes that single snapshot.
 */
package com.cynotor.matter.domain.usecase

import android.net.nsd.NsdServiceInfo
import com.cynotor.installation.domain.BorderAgentDiscoverer
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class GetAccessibleThreadBorderRoutersUseCaseImpl :
    GetAccessibleThreadBorderRoutersUseCase, KoinComponent {

    override fun invoke(timeoutInSeconds: Int): Single<List<ThreadBorderRouterInfo>> {
        val discoveredBorderAgents = mutableSetOf<ThreadBorderRouterInfo>()
        val subject = BehaviorSubject.create<List<ThreadBorderRouterInfo>>()

        // Resolving the Lazy builds the discoverer with this call's own listener, so each invoke
        // gets a fresh discoverer bound to its own set and subject.
        inject<BorderAgentDiscoverer>(parameters = {
            createDiscoveryParameters(
                discoveredBorderAgents,
                subject
            )
        }).unwrapBorderAgentDiscoverer().discover(
            discoveryTimeoutInSeconds = timeoutInSeconds
        )

        // A BehaviorSubject replays its last value, so a caller that subscribes after discovery
        // has finished still receives the list. take(1) keeps only the first emission.
        return subject
            .take(1)
            .singleOrError()
    }

    private fun createDiscoveryParameters(
        discoveredBorderAgents: MutableSet<ThreadBorderRouterInfo>,
        subject: BehaviorSubject<List<ThreadBorderRouterInfo>>
    ) = parametersOf(
        object : BorderAgentDiscoverer.NsdListener {

            // Discovery keeps running here. Because the set holds data-class values, two services
            // with the same name collapse into one entry.
            override fun onServiceFound(serviceInfo: NsdServiceInfo, stopDiscovery: () -> Unit) {
                discoveredBorderAgents.add(ThreadBorderRouterInfo(serviceName = serviceInfo.serviceName))
            }

            // toList copies the set in insertion order, so later changes to the set cannot alter
            // the list already emitted.
            override fun onDiscoveryFinished(stopDiscovery: () -> Unit) {
                stopDiscovery()
                subject.onNext(discoveredBorderAgents.toList())
            }
        })

    private fun Lazy<BorderAgentDiscoverer>.unwrapBorderAgentDiscoverer(): BorderAgentDiscoverer {
        return this.value
    }
}

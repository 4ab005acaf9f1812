/*
 * Reports whether a border agent shows up during discovery: the first service found stops
 * discovery and pushes true, and a discovery that finishes pushes false instead.
 */
package com.cynotor.matter.domain.usecase

import android.net.nsd.NsdServiceInfo
import com.cynotor.installation.domain.BorderAgentDiscoverer
import io.reactivex.subjects.BehaviorSubject

class BorderAgentDiscovererNsdListener(private val subject: BehaviorSubject<Boolean>) :
    BorderAgentDiscoverer.NsdListener {

    override fun onServiceFound(serviceInfo: NsdServiceInfo, stopDiscovery: () -> Unit) {
        stopDiscovery()
        subject.onNext(true)
    }

    override fun onDiscoveryFinished(stopDiscovery: () -> Unit) {
        stopDiscovery()
        subject.onNext(false)
    }
}

package com.cynotor.homewifi.ui.screen

import androidx.fragment.app.Fragment

import com.cynotor.homewifi.domain.receiver.ConnectedWifiReceiver

abstract class ConnectedWifiReceiverFragment : Fragment() {

    val wifiReceiver: ConnectedWifiReceiver by lazy { ConnectedWifiReceiver() }

    override fun j1() {
        super.j1()
        // Registering and unregistering both skip a null G(), and unregistering happens before
        // super.
        G()?.let { wifiReceiver.register(it) }
    }

    override fun e1() {
        G()?.let { wifiReceiver.unregister(it) }
        super.e1()
    }
}

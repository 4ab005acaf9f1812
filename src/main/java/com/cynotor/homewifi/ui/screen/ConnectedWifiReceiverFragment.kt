package com.cynotor.homewifi.ui.screen

import androidx.fragment.app.Fragment

import com.cynotor.homewifi.domain.receiver.ConnectedWifiReceiver

abstract class ConnectedWifiReceiverFragment : Fragment() {

    val wifiReceiver: ConnectedWifiReceiver by lazy { ConnectedWifiReceiver() }

    override fun onResume() {
        super.onResume()
        // Registering and unregistering both skip a null activity, and unregistering happens before
        // super.
        activity?.let { wifiReceiver.register(it) }
    }

    override fun onPause() {
        activity?.let { wifiReceiver.unregister(it) }
        super.onPause()
    }
}

package com.cynotor.android.app

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The host's part, picked up by Robolectric for the manifest's TadoApplication (a class of this name beside
 * it). A device starts the manifest's content providers (Firebase's and androidx.startup's) before
 * Application.onCreate; Robolectric starts them after it (robolectric#8461). This starts them first, as a
 * device does; both initialise only once when Robolectric starts them again. A device also starts the app in
 * a new process, while Robolectric keeps the statics between tests: the previous start's Koin is stopped.
 * The phone is on a Wi-Fi network with validated internet access (the stand-ins on loopback).
 */
class TestTadoApplication : TadoApplication() {
    override fun onCreate() {
        stopKoin()
        val connectivity = getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .sortedByDescending { it.initOrder }
            .forEach { (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, it) }
        super.onCreate()
    }
}

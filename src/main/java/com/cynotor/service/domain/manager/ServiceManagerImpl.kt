/*
 * Starts three services together and stops them together under one lock. Stopping also releases
 * the application instance.
 */
package com.cynotor.service.domain.manager

import com.cynotor.android.app.TadoApplication
import com.cynotor.common.data.repository.SelectedHomeRepositoryImpl
import com.cynotor.logout.domain.service.LogoutService
import com.cynotor.sync.domain.service.LegacyToNewSyncService

import org.jetbrains.anko.doAsync

class ServiceManagerImpl(
    autostart: Boolean,
    private val logoutService: LogoutService,
    private val legacyToNewSyncService: LegacyToNewSyncService,
    private val selectedHomeRepositoryService: SelectedHomeRepositoryImpl
) : ServiceManager {

    private val lock = Any()

    init {
        // doAsync runs start() on a background thread, so the constructor returns before the
        // services are started.
        if (autostart) doAsync { start() }
    }

    fun releaseApplication() {
        TadoApplication.getInstance().release()
    }

    override fun start() {
        // The shared lock keeps an autostart still in flight from interleaving with a stop() call.
        synchronized(lock) {
            logoutService.start()
            legacyToNewSyncService.start()
            selectedHomeRepositoryService.start()
        }
    }

    override fun stop() {
        synchronized(lock) {
            logoutService.stop()
            legacyToNewSyncService.stop()
            selectedHomeRepositoryService.stop()
            // Runs last, after all three services are stopped and while the lock is still held.
            releaseApplication()
        }
    }
}

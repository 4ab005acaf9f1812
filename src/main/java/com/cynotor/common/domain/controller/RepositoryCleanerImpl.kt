/*
 * Wipes app state off the calling thread. clearAll logs an info line, then, inside an Anko doAsync
 * block, clears the repositories through RepositoryManager. It then resets the controller and REST
 * singletons and the loggers, unregisters the network callback, clears UserConfig and the crash
 * keys, and finally invokes onFinished. As a result, onFinished runs on the background thread
 * after every reset, and it is skipped if an earlier step throws.
 */
package com.cynotor.common.domain.controller

import android.util.Log
import com.cynotor.android.app.TadoApplication
import com.cynotor.android.controllers.CapabilitiesController
import com.cynotor.android.controllers.ZoneController
import com.cynotor.android.installation.InstallationProcessController
import com.cynotor.android.logging.FileLogger
import com.cynotor.android.logging.HALFileLogger
import com.cynotor.android.rest.service.RestServiceGenerator
import com.cynotor.android.utils.Snitcher
import com.cynotor.android.utils.UserConfig
import com.cynotor.common.data.repository.RepositoryManager
import com.cynotor.common.util.TadoCrashlytics
import com.cynotor.location.domain.repository.TadoNetworkCallbackRepository
import org.jetbrains.anko.doAsync

class RepositoryCleanerImpl constructor(private val repositoryManager: RepositoryManager,
                                        private val tadoNetworkCallbackRepository: TadoNetworkCallbackRepository) : RepositoryCleaner {

    override fun clearAll(onFinished: () -> Unit) {
        Snitcher.get().toFile().log(Log.INFO, "Clearing all repositories")
        // doAsync runs the block on a background executor, so clearAll returns at once, before
        // anything has been cleared.
        doAsync {
            repositoryManager.clearAll()
            resetSingletons()
            TadoCrashlytics.resetCrashKeys()
            onFinished.invoke()
        }
    }

    fun resetSingletons() {
        CapabilitiesController.reset()
        RestServiceGenerator.reset()
        ZoneController.reset()
        InstallationProcessController.getInstance().reset()

        Snitcher.getInstance().info("")
        FileLogger.clearLogFilesAsync()
        HALFileLogger.clearLogFilesAsync()
        tadoNetworkCallbackRepository.unregister(TadoApplication.getAppContext())
        UserConfig.clear()
    }
}

/*
 * Asks Google Play services to install the module behind the Matter commissioning client and turns
 * the asynchronous outcome into an Rx Single. execute() sends the install request. Its task
 * listeners report an already installed module or a failed request, while
 * ModuleInstallProgressListener receives state updates during a download. Both paths push into the
 * shared installationResult subject, and execute() returns its first value. The progress listener
 * unregisters itself from the same moduleInstallClient once a terminal state arrives.
 */
package com.cynotor.matter.domain.usecase

import android.content.Context
import com.google.android.gms.common.moduleinstall.InstallStatusListener
import com.google.android.gms.common.moduleinstall.ModuleInstall
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate.InstallState.STATE_CANCELED
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate.InstallState.STATE_COMPLETED
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate.InstallState.STATE_DOWNLOAD_PAUSED
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate.InstallState.STATE_FAILED
import com.google.android.gms.home.matter.Matter
import com.cynotor.android.utils.Snitcher
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

internal class InstallMatterModuleUseCaseImpl(
    private val applicationContext: Context,
): InstallMatterModuleUseCase {

    private val tag = "InstallMatterModule"
    private val logger = Snitcher.getInstance()
    /**
     * Created once per instance and used both to send the request and to unregister the progress
     * listener later.
     */
    private val moduleInstallClient = ModuleInstall.getClient(applicationContext)

    /**
     * A BehaviorSubject replays its latest value to a new subscriber, so a result pushed by a
     * callback before the returned Single is subscribed is still delivered.
     */
    private val installationResult: BehaviorSubject<InstallMatterModuleUseCase.Result> = BehaviorSubject.create()

    override fun execute(): Single<InstallMatterModuleUseCase.Result> {
        // The commissioning client is added to the request with addApi so that the install targets
        // the module that backs it.
        val moduleInstallXyz = Matter.getCommissioningClient(applicationContext)

        val moduleInstallRequest = ModuleInstallRequest.newBuilder()
            .addApi(moduleInstallXyz)
            .setListener(ModuleInstallProgressListener())
            .build()


        // Success only means the request was accepted: if the modules were already present,
        // Installed is pushed at once; otherwise the result comes later from the progress
        // listener.
        moduleInstallClient.installModules(moduleInstallRequest)
            .addOnSuccessListener { moduleInstallResponse ->
                if (moduleInstallResponse.areModulesAlreadyInstalled()) {
                    // Modules are already installed when the request is sent.
                    logger.log(tag,"Modules are already installed")
                    installationResult.onNext(InstallMatterModuleUseCase.Result.Installed)
                } else {
                    logger.log(tag,"Modules are being installed")
                }
            }
            .addOnFailureListener { e ->
                logger.log(tag,"Failed to install modules: ${e.stackTraceToString()}")
                installationResult.onNext(InstallMatterModuleUseCase.Result.Failed)
            }

        // take(1) ends the stream after the first value the subject holds or receives, and
        // singleOrError emits that value as the Single's success.
        return installationResult.take(1).singleOrError()
    }

    /**
     * Declared inner so it can reach the outer instance's installationResult and
     * moduleInstallClient.
     */
    inner class ModuleInstallProgressListener : InstallStatusListener {
        override fun onInstallStatusUpdated(update: ModuleInstallStatusUpdate) {
            // Maps the state code to its constant name for the log; any code not listed is logged
            // as Unknown.
            val stateString = when (update.installState) {
                ModuleInstallStatusUpdate.InstallState.STATE_UNKNOWN -> "STATE_UNKNOWN"
                ModuleInstallStatusUpdate.InstallState.STATE_PENDING -> "STATE_PENDING"
                ModuleInstallStatusUpdate.InstallState.STATE_DOWNLOADING -> "STATE_DOWNLOADING"
                ModuleInstallStatusUpdate.InstallState.STATE_COMPLETED -> "STATE_COMPLETED"
                ModuleInstallStatusUpdate.InstallState.STATE_INSTALLING -> "STATE_INSTALLING"
                ModuleInstallStatusUpdate.InstallState.STATE_FAILED -> "STATE_FAILED"
                ModuleInstallStatusUpdate.InstallState.STATE_CANCELED -> "STATE_CANCELED"
                ModuleInstallStatusUpdate.InstallState.STATE_DOWNLOAD_PAUSED -> "STATE_DOWNLOAD_PAUSED"
                else -> "Unknown"
            }
            logger.log(tag,"State: $stateString")

            // Handle terminal states.
            if (isTerminalState(update.installState)) {
                // Unregisters this InstallStatusListener.
                moduleInstallClient.unregisterListener(this)
            }

            // Example: STATE_DOWNLOAD_PAUSED pushes Failed here but, not being terminal, leaves
            // the listener registered, so later updates still reach this method.
            when (update.installState) {
                STATE_CANCELED -> {
                    installationResult.onNext(InstallMatterModuleUseCase.Result.Failed)
                }
                STATE_COMPLETED -> {
                    installationResult.onNext(InstallMatterModuleUseCase.Result.Installed)
                }
                STATE_FAILED,
                STATE_DOWNLOAD_PAUSED -> {
                    installationResult.onNext(InstallMatterModuleUseCase.Result.Failed)
                }
            }

            installationResult.onNext(InstallMatterModuleUseCase.Result.Installed)
        }

        /**
         * Paused, pending, downloading and installing states all return false.
         */
        fun isTerminalState(state: Int): Boolean {
            return when (state) {
                STATE_COMPLETED, STATE_FAILED, STATE_CANCELED -> true
                else -> false
            }
        }
    }
}

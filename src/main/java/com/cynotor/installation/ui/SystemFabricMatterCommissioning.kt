/*
 * Runs Matter device commissioning through Google Play services' commissioning client and reports
 * each outcome to the web app as a commissionMatterDeviceStatus message. startCommissioning builds
 * a request and asks the client for an IntentSender. On success, launchCommissioningFlow stores
 * the device serial number in the current-commissioning repository and launches the system flow.
 * That flow's result callback saves or removes the commissioned device, publishes a status and
 * clears the stored serial. If the client call fails, handleUnsupportedDevice installs the Matter
 * module and retries once. Every status passes through one BehaviorSubject, which is subscribed to
 * on the main looper after construction and disposed when the activity is destroyed.
 */
package com.cynotor.installation.ui

import android.app.Activity
import android.content.ComponentName
import android.content.IntentSender
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.home.matter.Matter
import com.google.android.gms.home.matter.commissioning.CommissioningRequest
import com.google.android.gms.home.matter.commissioning.CommissioningResult
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cynotor.android.utils.Snitcher
import com.cynotor.common.util.logThrowable
import com.cynotor.common.util.logInfo
import com.cynotor.common.util.subscribeSingle
import com.cynotor.matter.domain.chip.commissioning.AppCommissioningService
import com.cynotor.matter.domain.model.MatterCommissionedDevice
import com.cynotor.matter.domain.repository.MatterCommissionedDevicesRepository
import com.cynotor.matter.domain.repository.MatterCurrentCommissioningDeviceRepository
import com.cynotor.matter.domain.usecase.InstallMatterModuleUseCase
import com.cynotor.webview.communication.domain.usecase.SendMessageToWebAppUseCase
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.lang.ref.WeakReference

class SystemFabricMatterCommissioning(
    activity: AppCompatActivity,
    activityResultCaller: ActivityResultCaller,
    private val multiAdminPairingCode: String?,
    private val matterCommissionedDevicesRepository: MatterCommissionedDevicesRepository,
    private val installMatterModuleUseCase: InstallMatterModuleUseCase,
    private val matterCurrentCommissioningDeviceRepository: MatterCurrentCommissioningDeviceRepository,
    private val sendMessageToWebAppUseCase: SendMessageToWebAppUseCase,
) {

    /**
     * A BehaviorSubject replays its latest value to a new subscriber, so a status published before
     * subscribeToCommissioningResults runs still reaches the web app, though only the most recent
     * one.
     */
    private val matterCommissioningResult: BehaviorSubject<CommissionMatterDeviceStatusPayload> =
        BehaviorSubject.create()

    private val logger = Snitcher.builder().toLogcat().toRemote()
    private val tag = "SystemMatterCommissioning"

    /**
     * Starts as an empty CompositeDisposable so ON_DESTROY can dispose it even if the posted
     * subscription has not run yet.
     */
    private var matterCommissioningResultDisposable: Disposable = CompositeDisposable()

    /**
     * Held weakly so this object does not keep the activity alive; once it is collected,
     * startCommissioning does nothing.
     */
    private val activity = WeakReference<AppCompatActivity>(activity)

    /**
     * Registered in a property initializer, that is during construction, because AndroidX requires
     * result launchers to be registered before the caller reaches STARTED.
     */
    private var commissionMatterDeviceLauncher: ActivityResultLauncher<IntentSenderRequest> =
        activityResultCaller.registerForActivityResult(StartIntentSenderForResult()) { result ->
            val serialNumber = matterCurrentCommissioningDeviceRepository.get().orEmpty()

            // The serial is normally set by launchCommissioningFlow; if it is missing, the event
            // is only logged and the flow continues with an empty serial.
            if (serialNumber.isEmpty()) {
                FirebaseCrashlytics.getInstance().logInfo(
                    "Missing current commissioning device serial number"
                )
            }

            try {
                // fromIntentSenderResult can throw ApiException, which is caught below so that the
                // status is still published.
                val commissioningResult: CommissioningResult =
                    CommissioningResult.fromIntentSenderResult(result.resultCode, result.data)

                val deviceId = commissioningResult.token

                if (deviceId != null) {
                    val matterCommissionedDevice = MatterCommissionedDevice(
                        deviceName = commissioningResult.deviceName,
                        deviceSerialNumber = serialNumber,
                        deviceId = deviceId.toLong(),
                    )
                    matterCommissionedDevicesRepository.save(matterCommissionedDevice)
                } else {
                    // With no token, any stored record for this serial is removed.
                    matterCommissionedDevicesRepository.remove(serialNumber)
                }
            } catch (e: ApiException) {
                e.logThrowable()
                logger.logError(
                    tag,
                    "Exception when getting CommissioningResult, it may be possible to continue but the deviceId is not saved",
                    e
                )
            }

            // Success depends only on the result code, so RESULT_OK is reported as success even if
            // reading the token threw and nothing was saved.
            val success = result.resultCode == Activity.RESULT_OK
            matterCommissioningResult.onNext(
                CommissionMatterDeviceStatusPayload(
                    serialNumber = serialNumber,
                    success = success
                )
            )

            if (!success) {
                logger.logError(
                    tag,
                    "Matter commissioning flow failed ",
                    GoogleMatterCommissioningFlowFailedException()
                )
            }

            // Clearing the pending serial keeps the ON_DESTROY observer from sending a second,
            // failed status for the same device.
            matterCurrentCommissioningDeviceRepository.remove()
        }

    init {
        activity.lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // A serial still stored at destroy means the launcher result never arrived, so
                    // that device is reported as failed and then cleared.
                    matterCurrentCommissioningDeviceRepository.get()?.let { dataModel ->
                        matterCommissioningResult.onNext(
                            CommissionMatterDeviceStatusPayload(
                                serialNumber = dataModel,
                                success = false
                            )
                        )
                        matterCurrentCommissioningDeviceRepository.remove()
                    }

                    // After disposal, later onNext calls reach no subscriber and nothing more is
                    // sent to the web app.
                    matterCommissioningResultDisposable.dispose()
                }
            }
        )

        // Subscribe on the main thread once construction has finished
        Handler(Looper.getMainLooper()).post {
            // Because of the subject's replay, a status emitted before this posted call runs is
            // still forwarded.
            subscribeToCommissioningResults()
        }
    }

    /**
     * retrying is false on the first attempt; a non-null multiAdminPairingCode replaces the
     * payload's onboarding payload.
     */
    fun startCommissioning(
        payload: CommissionMatterDevicePayload,
        retrying: Boolean = false
    ) {
        activity.get()?.also { safeActivity ->
            val request =
                CommissioningRequest.builder()
                    .setOnboardingPayload(multiAdminPairingCode ?: payload.matterOnboardingPayload)
                    .setCommissioningService(
                        ComponentName(
                            safeActivity,
                            AppCommissioningService::class.java
                        )
                    )
                    .build()

            // commissionDevice returns a Task whose success value is the IntentSender for the
            // system commissioning UI.
            Matter.getCommissioningClient(safeActivity).commissionDevice(request)
                .addOnSuccessListener {
                    launchCommissioningFlow(it, payload.serialNumber)
                }
                .addOnFailureListener { exception: Exception ->
                    handleUnsupportedDevice(payload, exception, retrying)
                }
        }
    }

    /**
     * Example: on a first failure, with retrying false, the Matter module is installed and
     * startCommissioning is called again with retrying true; if that call also fails, failure is
     * published, so each chain makes at most one install attempt.
     */
    fun handleUnsupportedDevice(
        payload: CommissionMatterDevicePayload,
        e: Exception,
        retrying: Boolean
    ) {
        logger.logError(
            tag,
            "Your device doesn't support matter, please check https://developers.home.google.com/matter/verify-services",
            e
        )

        if (retrying) {
            matterCommissioningResult.onNext(
                CommissionMatterDeviceStatusPayload(
                    serialNumber = payload.serialNumber,
                    success = false
                )
            )
        } else {
            // An install result of Failed publishes failure, and Installed retries the
            // commissioning.
            installMatterModuleUseCase.execute()
                .subscribeSingle { result ->
                    when (result) {
                        InstallMatterModuleUseCase.Result.Failed -> {
                            matterCommissioningResult.onNext(
                                CommissionMatterDeviceStatusPayload(
                                    serialNumber = payload.serialNumber,
                                    success = false
                                )
                            )
                        }

                        InstallMatterModuleUseCase.Result.Installed -> {
                            startCommissioning(payload, retrying = true)
                        }
                    }
                }
        }
    }

    fun launchCommissioningFlow(
        intentSender: IntentSender,
        serialNumber: String
    ) {
        // The serial must be stored before launching, because both the result callback and the
        // ON_DESTROY observer read it to identify the device.
        matterCurrentCommissioningDeviceRepository.set(serialNumber)
        commissionMatterDeviceLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
    }

    fun subscribeToCommissioningResults() {
        // Each emitted payload is copied into a new payload with the same serial and success
        // values and sent under the commissionMatterDeviceStatus method name.
        matterCommissioningResultDisposable = matterCommissioningResult.subscribe { payload ->
            sendMessageToWebAppUseCase.sendToWebApp(
                methodName = "commissionMatterDeviceStatus",
                payload = CommissionMatterDeviceStatusPayload(
                    serialNumber = payload.serialNumber,
                    success = payload.success
                )
            )
        }
    }
}

/*
 * Handles the web app's "startMultiAdmin" command by letting the user share an already
 * commissioned Matter device with another controller. onReceive calls shareDevice, which looks the
 * device up by serial, generates a random passcode and discriminator, and opens a timed
 * commissioning window on the device through ChipClient on a background dispatcher. It then asks
 * the Play services commissioning client for a share intent and launches it. Outcomes travel
 * through one shared PublishSubject: shareDevice returns a Single of its first emission, and
 * onReceive turns that into a success flag sent back as "startMultiAdminResponse".
 */
package com.cynotor.home.settings.ui.commandhandler

import android.app.Activity
import android.os.SystemClock
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.home.matter.commissioning.CommissioningWindow
import com.google.android.gms.home.matter.commissioning.ShareDeviceRequest
import com.google.android.gms.home.matter.common.DeviceDescriptor
import com.google.android.gms.home.matter.common.Discriminator
import com.cynotor.android.utils.Snitcher
import com.cynotor.common.util.subscribeSingle
import com.cynotor.home.settings.ui.screen.MultiAdminResult
import com.cynotor.matter.domain.chip.ChipClient
import com.cynotor.matter.domain.chip.ClustersHelper
import com.cynotor.matter.domain.repository.MatterCommissionedDevicesRepository
import com.cynotor.matter.domain.usecase.TrackMatterCommissioningErrorUseCase
import com.cynotor.matter.domain.usecase.TrackMatterMultiAdminSharingUseCase
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.communication.domain.usecase.SendMessageToWebAppUseCase
import com.cynotor.webview.ui.commandhandler.WebAppCommandListener
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.security.SecureRandom
import kotlin.random.Random
import kotlin.random.asKotlinRandom
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.android.gms.home.matter.Matter
import kotlinx.coroutines.Dispatchers

private const val TAG = "MatterDeviceMultiAdminShareHelper"

/**
 * Window lifetime in seconds. The same value opens the window on the device, is declared in the
 * share request's CommissioningWindow and is reported when sharing is tracked, so the three stay
 * consistent.
 */
private const val OPEN_COMMISSIONING_WINDOW_DURATION_SECONDS = 300

@Suppress("MatterLogger")
class StartMultiAdminCommandListener(
    private val getActivity: () -> Activity?,
    private val matterCommissionedDevicesRepository: MatterCommissionedDevicesRepository,
    private val sendMessageToWebAppUseCase: SendMessageToWebAppUseCase,
    private val trackMatterCommissioningErrorUseCase: TrackMatterCommissioningErrorUseCase,
    private val chipClient: ChipClient,
    private val shareDeviceLauncher: ActivityResultLauncher<IntentSenderRequest>,
    private val trackMatterMultiAdminSharingUseCase: TrackMatterMultiAdminSharingUseCase,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase,
) : WebAppCommandListener<StartMultiAdminCommandListener.StartMultiAdminPayload>(
    bindWebAppMessageUseCase = bindWebAppMessageUseCase,
    methodName = "startMultiAdmin",
    inputType = StartMultiAdminCommandListener.StartMultiAdminPayload::class.java,
) {

    /**
     * Shared by every shareDevice call on this listener. Being a PublishSubject it replays
     * nothing, so a Single only sees results emitted after it subscribes, and take(1) ends it at
     * the first one.
     */
    private var shareDeviceResultPublishSubject = PublishSubject.create<MultiAdminResult>()

    private val logger = Snitcher.builder()
    private val clustersHelper = ClustersHelper()

    /**
     * Draws from SecureRandom and recurses until isValidPinCode accepts the value. The upper bound
     * of nextLong is exclusive, so draws fall in 1..99999997; for example, a draw of 12345678 is
     * rejected and another draw is made.
     */
    private fun generatePinCode(): Long {
        val min = 1L
        val max = 99999998L

        val pinCode = SecureRandom().asKotlinRandom().nextLong(min, max)
        val isValidPincode = isValidPinCode(pinCode)
        return if (isValidPincode) {
            logger.log(TAG, "Generated pin code")
            pinCode
        } else {
            generatePinCode()
        }
    }

    /**
     * Accepts values from 1 through 99999998 inclusive that are not in the list below. 0 fails
     * both tests, and 99999999 lies outside the range as well as being listed.
     */
    private fun isValidPinCode(pinCode: Long): Boolean {

        // Trivial passcodes are rejected
        val invalidPinCodes = listOf(
            0L,
            11111111L,
            22222222L,
            33333333L,
            44444444L,
            55555555L,
            66666666L,
            77777777L,
            88888888L,
            99999999L,
            12345678L,
            87654321L,
        )

        val maxPinCode: Long = 99999998

        return pinCode in 1..maxPinCode && !invalidPinCodes.contains(pinCode)
    }

    /**
     * Whatever the outcome of shareDevice, the web app is answered with the same serial it asked
     * about.
     */
    override fun onReceive(payload: StartMultiAdminPayload) {
        logger.log(TAG, "startMultiAdmin event received")
        shareDevice(payload.deviceSerial)
            .subscribeSingle {
                sendMultiAdminResult(payload, it)
            }
    }

    /**
     * Must run in a coroutine. Failures from getting the device pointer or from opening the window
     * propagate to shareDevice, which turns them into Failure.
     */
    @Suppress("DEPRECATION")
    private suspend fun openCommissioningWindowUsingOpenPairingWindowWithPin(
        deviceId: Long,
        setupPinCode: Long,
        discriminator: Int,
    ) {
        logger.log(TAG, "ShareDevice: chipClient.awaitGetConnectedDevicePointer($deviceId)")
        val devicePointer = chipClient.awaitGetConnectedDevicePointer(deviceId)
        val iterationCount: Long = 10000
        // Errors while checking or closing an existing window are only logged, so the new window
        // is still attempted afterwards.
        try {
            val isCommissioningWindowOpen = clustersHelper.isCommissioningWindowOpen(devicePointer)
            logger.log(TAG, "ShareDevice: isCommissioningWindowOpen [$isCommissioningWindowOpen]")
            // Close a commissioning window that is still open before opening a new one
            if (isCommissioningWindowOpen) {
                clustersHelper.closeCommissioningWindow(devicePointer)
            }
        } catch (e: Exception) {
            logger.log(TAG, "Failed to setup Administrator Commissioning Cluster. Cause: ${e.localizedMessage}")
        }
        logger.log(TAG, "ShareDevice: chipClient.chipClient.awaitOpenPairingWindowWithPIN duration [$OPEN_COMMISSIONING_WINDOW_DURATION_SECONDS] iteration [$iterationCount] discriminator [$discriminator]")
        // The passcode and discriminator passed here are the ones later placed in the share
        // request, so the other controller can commission into this window.
        chipClient.awaitOpenPairingWindowWithPIN(
            nodeId = devicePointer,
            duration = OPEN_COMMISSIONING_WINDOW_DURATION_SECONDS,
            iteration = iterationCount,
            discriminator = discriminator,
            setupPinCode = setupPinCode
        )
        logger.log(TAG, "ShareDevice: After chipClient.awaitOpenPairingWindowWithPIN")
    }

    /**
     * Cancel counts as success alongside Success, so only Failure yields success = false.
     */
    private fun sendMultiAdminResult(payload: StartMultiAdminPayload, result: MultiAdminResult) {
        logger.log(TAG, "Share device result: $result")
        sendMessageToWebAppUseCase.sendToWebApp(
            "startMultiAdminResponse",
            StartMultiAdminResponsePayload(
                deviceSerial = payload.deviceSerial,
                success = result == MultiAdminResult.Success || result == MultiAdminResult.Cancel,
            )
        )
    }

    /**
     * Launches the work on MainScope and returns at once. The returned Single completes with the
     * first MultiAdminResult the shared subject emits after subscription.
     */
    fun shareDevice(serialNumber: String): Single<MultiAdminResult> {
        MainScope().launch {
            val randomPinCode = generatePinCode()
            // The upper bound is exclusive, so the discriminator ranges from 0 to 4094.
            val randomDiscriminator = Random.nextInt(0, 4095)

            // An unknown serial is tracked as a MultiAdmin error and emits Failure before any
            // device work starts.
            val device = matterCommissionedDevicesRepository.get(serialNumber)
            if (device == null) {
                logger.log(TAG, "ShareDevice: Device not found in the repository")

                trackMatterCommissioningErrorUseCase.track(
                    nonFatalException = Exception("Device not found in the repository"),
                    step = TrackMatterCommissioningErrorUseCase.Step.MultiAdmin,
                    deviceId = serialNumber
                )

                shareDeviceResultPublishSubject.onNext(MultiAdminResult.Failure)
                return@launch
            }


            // Device calls run on Dispatchers.Default. Any exception is tracked and mapped to
            // false here, so the launched coroutine itself does not fail.
            val isSuccess = withContext(Dispatchers.Default) {
                try {
                    openCommissioningWindowUsingOpenPairingWindowWithPin(
                        deviceId = device.deviceId,
                        setupPinCode = randomPinCode,
                        discriminator = randomDiscriminator,
                    )
                    true
                } catch (e: Exception) {
                    logger.log(TAG, "ShareDevice: Failed to open the commissioning window [${e.localizedMessage}]")

                    trackMatterCommissioningErrorUseCase.track(
                        nonFatalException = e,
                        step = TrackMatterCommissioningErrorUseCase.Step.MultiAdmin,
                        deviceId = serialNumber,
                    )

                    false
                }
            }

            if (!isSuccess){
                shareDeviceResultPublishSubject.onNext(MultiAdminResult.Failure)
                return@launch
            }

            // The descriptor is built empty. The request carries the stored device name plus the
            // same passcode, discriminator and duration used to open the window on the device.
            val shareDeviceRequest = ShareDeviceRequest.builder()
                .setDeviceDescriptor(
                    DeviceDescriptor.builder()
                        .build()
                )
                .setDeviceName(device.deviceName)
                .setCommissioningWindow(
                    CommissioningWindow.builder()
                        .setDiscriminator(Discriminator.forLongValue(randomDiscriminator.toInt()))
                        .setPasscode(randomPinCode)
                        .setWindowOpenMillis(SystemClock.elapsedRealtime())
                        .setDurationSeconds(OPEN_COMMISSIONING_WINDOW_DURATION_SECONDS.toLong())
                        .build()
                )
                .build()

            // The commissioning client is created from this Activity, and the share flow continues
            // only when one is available.
            val activity = getActivity()

            activity?.let {
                Matter.getCommissioningClient(it)
                    .shareDevice(shareDeviceRequest)
                    .addOnSuccessListener { intentSender ->
                        shareDeviceLauncher.launch(IntentSenderRequest.Builder(intentSender).build())

                        trackMatterMultiAdminSharingUseCase.trackSharing(
                            deviceSerial = serialNumber,
                            nodeId = device.deviceId,
                            openCommissioningWindowDurationInSeconds = OPEN_COMMISSIONING_WINDOW_DURATION_SECONDS,
                        )
                    }
                    .addOnFailureListener { error ->
                        logger.log(TAG, "ShareDevice: Failed with error: $error")

                        trackMatterCommissioningErrorUseCase.track(
                            nonFatalException = error,
                            step = TrackMatterCommissioningErrorUseCase.Step.MultiAdmin,
                            deviceId = serialNumber,
                        )

                        // A failure to obtain the share intent is tracked and emitted as Failure,
                        // which completes the pending Single.
                        shareDeviceResultPublishSubject.onNext(MultiAdminResult.Failure)
                    }
            }
        }

        return shareDeviceResultPublishSubject.take(1).singleOrError()
    }

    /**
     * Reading deviceSerial before it has been assigned throws
     * UninitializedPropertyAccessException, as with any lateinit property.
     */
    class StartMultiAdminPayload {
        lateinit var deviceSerial: String
            private set
    }

    /**
     * Body of the "startMultiAdminResponse" message sent to the web app.
     */
    class StartMultiAdminResponsePayload(
        private val deviceSerial: String,
        private val success: Boolean
    )
}

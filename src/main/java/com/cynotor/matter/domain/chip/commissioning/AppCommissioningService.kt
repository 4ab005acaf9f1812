/*
 * An Android bound service that takes a Matter device handed over by the Google Play services
 * commissioning API and commissions it onto the app's own fabric through ChipClient. onCreate
 * records a start time and builds the CommissioningService delegate with this class as its
 * callback, and onBind hands out the delegate's binder. When onCommissioningRequested fires, it
 * schedules a one-minute timeout and launches a coroutine that retries the PASE connection and
 * then device commissioning. The timeout path, the failure path and the success path all end in
 * completeCommissioning, which cancels the timer and the job, tracks an analytics result and sends
 * completion back to the delegate. The timestamps, the last exception and
 * customFabricCommissioningCalled are shared state read by whichever path runs.
 */
package com.cynotor.matter.domain.chip.commissioning

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import com.google.android.gms.home.matter.commissioning.CommissioningCompleteMetadata
import com.google.android.gms.home.matter.commissioning.CommissioningRequestMetadata
import com.google.android.gms.home.matter.commissioning.CommissioningService
import com.google.android.gms.tasks.Task
import com.cynotor.R
import com.cynotor.android.utils.Snitcher
import com.cynotor.common.util.millisToSeconds
import com.cynotor.matter.domain.chip.ChipClient
import com.cynotor.matter.domain.usecase.TrackMatterCommissioningUseCase
import java.security.SecureRandom
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeoutException
import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlin.math.max
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class AppCommissioningService : Service(), CommissioningService.Callback {
    private val chipClient: ChipClient by inject()
    private val trackMatterCommissioningUseCase: TrackMatterCommissioningUseCase by inject()

    // Commissioning actions handling
    private lateinit var commissioningServiceDelegate: CommissioningService

    // For the user cancellation case, we need to keep track whether the custom fabric
    // was called to report a more detailed result
    private var customFabricCommissioningCalled: Boolean = false

    /**
     * Every coroutine launched in serviceScope is a child of this job, so cancelling it in
     * completeCommissioning or cancelCommissioning makes the retry loops stop at their next
     * isServiceJobInactive check.
     */
    private val serviceJob = Job()
    private val serviceScope = CoroutineScope(Dispatchers.Main + serviceJob)
    private val logger = Snitcher.builder().toLogcat().toRemote()
    private val tag = AppCommissioningService::class.java.simpleName
    /**
     * The timer is created on first use, whether that is a schedule or a cancel; a java.util.Timer
     * that has been cancelled throws IllegalStateException on any later schedule.
     */
    private val customFabricCommissioningTimeoutTimer by lazy {
        createCustomFabricTimer()
    }
    /**
     * 60 * 1000 = 60000 ms is the delay before the timer task forces completion.
     */
    private val customFabricCommissioningTimeoutInMillis: Long = 60 * 1000 // 1 minute
    /**
     * Written by both retry loops on every failed attempt, so a timeout can report the real last
     * error rather than a generic TimeoutException.
     */
    private var lastCommissioningTryException: Exception? = null

    /**
     * Delegates.notNull throws if these are read before being set: the first is set in onCreate,
     * the second in onCommissioningRequested.
     */
    private var startTimestampInMillis: Long by Delegates.notNull()
    private var startCustomFabricCommissioningTimestampInMillis: Long by Delegates.notNull()

    /**
     * Time from service creation to the custom fabric request, reported as the system fabric
     * duration; for example, created at 10000 ms and requested at 25500 ms gives 15500 ms, passed
     * to millisToSeconds.
     */
    private val commissioningElapsedSeconds: Double
        get() = (startCustomFabricCommissioningTimestampInMillis - startTimestampInMillis).millisToSeconds()

    override fun onCommissioningRequested(metadata: CommissioningRequestMetadata) {
        // Set before customFabricCommissioningCalled, so cancelCommissioning only reads
        // commissioningElapsedSeconds once this timestamp exists.
        startCustomFabricCommissioningTimestampInMillis = System.currentTimeMillis()

        val deviceDeviceType = metadata.deviceDescriptor.deviceType
        val deviceVendorId = metadata.deviceDescriptor.vendorId
        val deviceProductId = metadata.deviceDescriptor.productId
        val networkLocationIpAddress = metadata.networkLocation.ipAddress
        val networkLocationIpAddressHostAddress = metadata.networkLocation.ipAddress.hostAddress
        val networkLocationPort = metadata.networkLocation.port
        logger.info(
            tag,
            "*** onCommissioningRequested ***:\n" +
                "\tdeviceDescriptor: deviceType [$deviceDeviceType] vendorId [$deviceVendorId] productId [$deviceProductId]" +
                "\n\t" +
                "networkLocation: IP address toString() [$networkLocationIpAddress] IP address hostAddress [$networkLocationIpAddressHostAddress] port [$networkLocationPort]"
        )

        customFabricCommissioningCalled = true // Set to true because we are inside the custom fabric complete commissioning flow

        customFabricCommissioningTimeoutTimer.schedule(
            object : TimerTask() {
                // Runs on the Timer's own background thread, not on the main dispatcher used by
                // the coroutine.
                override fun run() {
                    logger.info(
                        tag,
                        "Commissioning: Calling commissioningServiceDelegate.sendCommissioningComplete() due to timeout"
                    )
                    completeCommissioning(
                        null,
                        TrackMatterCommissioningUseCase.CommissioningResult.SuccessOnlyWithSystemFabric(
                            systemFabricDuration = commissioningElapsedSeconds,
                            customFabricFailureCause = lastCommissioningTryException
                                ?: TimeoutException("Time out while doing custom Fabric commissioning")
                        )
                    )
                }
            },
            customFabricCommissioningTimeoutInMillis
        )

        serviceScope.launch {
            // The same id is used for PASE, for commissioning and, on success, as the completion
            // token.
            val deviceId = generateRandomNonce()
            try {
                establishPASEConnection(deviceId, metadata, 10)
                // Skips commissioning if the job was already cancelled, for example by the timeout
                // path.
                if (isServiceJobInactive()) return@launch

                commissionDevice(deviceId, 10)
            } catch (e: Exception) {
                logger.logError(
                    tag,
                    "onCommissioningRequested() failed",
                    e
                )

                completeCommissioning(
                    null,
                    TrackMatterCommissioningUseCase.CommissioningResult.SuccessOnlyWithSystemFabric(
                        systemFabricDuration = commissioningElapsedSeconds,
                        customFabricFailureCause = e
                    )
                )
                return@launch
            }

            logger.info(tag, "onCommissioningRequested() succeeded")

            // Measured from the request to now, whereas commissioningElapsedSeconds stops at the
            // request.
            val commissioningCustomFabricDurationSeconds =
                (System.currentTimeMillis() - startCustomFabricCommissioningTimestampInMillis).millisToSeconds()
            completeCommissioning(
                deviceId,
                TrackMatterCommissioningUseCase.CommissioningResult.Success(
                    systemFabricDuration = commissioningElapsedSeconds,
                    customFabricDuration = commissioningCustomFabricDurationSeconds
                )
            )
        }
    }

    /**
     * Retries by recursion with no delay between attempts, decrementing remainingRetries on each
     * failure.
     */
    private suspend fun commissionDevice(
        deviceId: Long,
        remainingRetries: Int
    ) {
        logger.info(
            tag,
            "Commissioning: App fabric -> ChipClient.commissionDevice(): deviceId [$deviceId], remainingRetries: $remainingRetries"
        )
        try {
            chipClient.commissionDevice(deviceId, null)
        } catch (e: Exception) {
            lastCommissioningTryException = e
            logger.info(
                tag,
                "Commissioning: App fabric -> ChipClient.commissionDevice() failed"
            )

            // Starting from 10, the calls run with 10 down to 1, and the call holding 1 rethrows,
            // so there are at most 10 attempts; the count is only compared after decrementing, so
            // it must start above zero.
            if ((remainingRetries - 1) == 0) {
                throw e
            }
            // Stops retrying once the job has been cancelled and rethrows the current error.
            if (isServiceJobInactive()) throw e
            commissionDevice(deviceId, remainingRetries - 1)
        }
    }

    private suspend fun establishPASEConnection(
        deviceId: Long,
        metadata: CommissioningRequestMetadata,
        remainingRetries: Int
    ) {
        logger.info(
            tag,
            "Commissioning: App fabric -> ChipClient.establishPaseConnection(): deviceId [$deviceId], remainingRetries: $remainingRetries"
        )
        try {
            // If hostAddress is null, !! throws here, and the catch counts that as a failed
            // attempt like any other.
            val networkLocationIpAddressHostAddress = metadata.networkLocation.ipAddress.hostAddress!!
            val networkLocationPort = metadata.networkLocation.port
            val commissioningPassCode = metadata.passcode
            chipClient.establishPaseConnection(
                deviceId,
                networkLocationIpAddressHostAddress,
                networkLocationPort,
                commissioningPassCode
            )
        } catch (e: Exception) {
            lastCommissioningTryException = e
            logger.info(
                tag,
                "Commissioning: App fabric -> ChipClient.establishPaseConnection() failed"
            )

            if ((remainingRetries - 1) == 0) {
                throw e
            }
            if (isServiceJobInactive()) throw e
            establishPASEConnection(deviceId, metadata, remainingRetries - 1)
        }
    }

    /**
     * Falls back to the default SecureRandom when the SHA1PRNG algorithm cannot be obtained,
     * logging the error instead of failing.
     */
    private fun generateRandomNonce(): Long {
        val random = try {
            SecureRandom.getInstance("SHA1PRNG")
        } catch (e: Exception) {
            val errorMessage = "Failed to instantiate SecureRandom with SHA1PRNG"
            logger.logError(
                tag,
                errorMessage,
                e
            )
            SecureRandom()
        }

        // The device id has to be positive; abs() stays negative for Long.MIN_VALUE, so max() clamps it to 1
        val positiveNumber = max(abs(random.nextLong()), 1)
        return positiveNumber
    }

    /**
     * Called from onDestroy and only records analytics; it does not send a completion to the
     * delegate.
     */
    private fun cancelCommissioning() {
        customFabricCommissioningTimeoutTimer.cancel()
        serviceJob.cancel()
        // The result depends on whether a custom fabric request ever arrived: if none did, the
        // system fabric commissioning is tracked as failed.
        if (!customFabricCommissioningCalled) {
            // Commissioning was cancelled before initiating the
            // custom Fabric commissioning (like `onCommissioningRequested` not being called)
            trackMatterCommissioningUseCase.track(TrackMatterCommissioningUseCase.CommissioningResult.SystemFabricCommissioningFailed)
        } else {
            trackMatterCommissioningUseCase.track(
                TrackMatterCommissioningUseCase.CommissioningResult.SuccessOnlyWithSystemFabric(
                    systemFabricDuration = commissioningElapsedSeconds,
                    customFabricFailureCause = Exception("Cancelled by user")
                )
            )
        }
    }

    private fun completeCommissioning(
        deviceId: Long?,
        commissioningResultForAnalytics: TrackMatterCommissioningUseCase.CommissioningResult
    ) {
        // Cancelling both the timer and the job stops whichever of the timeout and the coroutine
        // has not yet finished.
        customFabricCommissioningTimeoutTimer.cancel()
        serviceJob.cancel()

        trackMatterCommissioningUseCase.track(commissioningResultForAnalytics)

        logger.info(tag, "Commissioning: Calling commissioningServiceDelegate.sendCommissioningComplete()")
        val commissioningCompleteMetadataBuilder = CommissioningCompleteMetadata.builder()
            .apply {
                // A token is set only on the success path; the failure and timeout paths pass
                // null, so completion is sent without a token.
                deviceId?.let { setToken(deviceId.toString()) }
            }
        // The outcome of sending completion is only logged, and a failure here does not change the
        // result already tracked.
        commissioningServiceDelegate.sendCommissioningComplete(commissioningCompleteMetadataBuilder.build())
            .addOnCompleteListener {
                logCommissioningCompleteResult(it)
            }
    }

    private fun createCustomFabricTimer(): Timer {
        return Timer()
    }

    /**
     * The channel is registered before every notification is built, because Android 8 and later
     * require a channel id for notifications.
     */
    private fun createNotification(): Notification {
        val channelId = "matter-commissioning-notification-channel"

        val channel = NotificationChannel(
            channelId,
            "Matter commissioning",
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            description = "Matter device commissioning in progress"
        }
        getSystemService(NotificationManager::class.java).createNotificationChannel(channel)

        return NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.logo_white_notification)
            .build()
    }

    private fun logCommissioningCompleteResult(task: Task<Void>) {
        val wasCommissioningCompleteSuccessful = task.isSuccessful
        logger.info(
            tag,
            "Commissioning: commissioningServiceDelegate.sendCommissioningComplete() ${
                if (wasCommissioningCompleteSuccessful) "succeeded" else "failed"
            }"
        )
    }

    /**
     * Play services talks to the delegate's binder, and the delegate in turn calls back into
     * onCommissioningRequested on this class.
     */
    override fun onBind(intent: Intent): IBinder {
        logger.info(tag, "onBind(): intent [$intent]")
        return commissioningServiceDelegate.asBinder()
    }

    override fun onCreate() {
        super.onCreate()
        logger.info(tag, "onCreate()")
        // Starting the service as a foreground service leads to onStartCommand, which is where
        // startForeground is actually called.
        startForegroundService(Intent(this, AppCommissioningService::class.java))
        trackMatterCommissioningUseCase.start()
        // Taken before the delegate is built, so the timestamp already exists when any callback
        // arrives.
        startTimestampInMillis = System.currentTimeMillis()
        commissioningServiceDelegate = CommissioningService.Builder(this)
            .setCallback(this)
            .build()
    }

    override fun onDestroy() {
        super.onDestroy()
        logger.info(tag, "onDestroy()")

        // Runs after unbinding or stopping, so a user cancellation is recorded through the flag
        // set in onCommissioningRequested.
        cancelCommissioning()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        logger.info(
            tag,
            "onStartCommand(): intent [$intent] flags [$flags] startId [$startId]"
        )
        logger.info(tag, "ServiceCompat.startForeground()")
        ServiceCompat.startForeground(
            /* service = */
            this,
            /* id = */
            100, // Cannot be 0
            /* notification = */
            createNotification(),
            // The connected device service type is only passed from Android 11 on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE else 0
        )
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onUnbind(intent: Intent): Boolean {
        logger.info(tag, "onUnBind(): intent [$intent]")
        // Leaves the foreground state and stops the service once the client unbinds, which leads
        // to onDestroy and cancelCommissioning.
        ServiceCompat.stopForeground(this, 1)
        stopSelf()
        return super.onUnbind(intent)
    }

    /**
     * Reads the context of the calling coroutine, which is a child of serviceJob, so it turns true
     * once serviceJob is cancelled.
     */
    private suspend fun isServiceJobInactive(): Boolean {
        return !coroutineContext.isActive
    }
}

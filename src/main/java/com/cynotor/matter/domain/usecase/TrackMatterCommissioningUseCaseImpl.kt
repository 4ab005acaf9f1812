/*
 * Times a Matter commissioning run with a Firebase Performance trace and reports how it ended.
 * start reads the device serial and starts the trace with serial and VPN attributes. It then
 * checks, in the background, for an accessible Thread border router and saved Thread credentials,
 * and adds both as attributes when they arrive. track stops the trace with the result name and
 * logs an analytics event. For either failure it also sends a non-fatal report with the serial
 * captured in start. The two methods share the serial and timer fields, so a run is timed only
 * when start comes before track.
 */
package com.cynotor.matter.domain.usecase

import com.cynotor.android.utils.Snitcher
import com.cynotor.common.analytics.domain.constants.AutoAnalytics
import com.cynotor.common.analytics.domain.repository.AnalyticsRepository
import com.cynotor.common.domain.model.EventTimer
import com.cynotor.installation.ui.thread.LoadThreadCredentialsSetup
import com.cynotor.matter.domain.repository.MatterCurrentCommissioningDeviceRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import com.google.firebase.perf.FirebasePerformance

internal class TrackMatterCommissioningUseCaseImpl(
    private val performance: FirebasePerformance,
    private val analyticsRepository: AnalyticsRepository,
    private val currentCommissioningDeviceRepository: MatterCurrentCommissioningDeviceRepository,
    private val loadThreadCredentialsSetup: LoadThreadCredentialsSetup,
    private val trackMatterCommissioningErrorUseCase: TrackMatterCommissioningErrorUseCase,
    private val isThereAnyThreadBorderRouterAccessibleUseCase: IsThereAnyThreadBorderRouterAccessibleUseCase,
    private val isVPNEnabledUseCase: IsVPNEnabledUseCase,
) : TrackMatterCommissioningUseCase, KoinComponent {
    /**
     * Set by start and not cleared by track, so it holds the serial of the latest run.
     */
    private var commissioningDeviceSerial: String? = null
    /**
     * Null before start and after track, so a second track does not stop the trace again.
     */
    private var eventTimer: EventTimer? = null

    override fun start() {
        commissioningDeviceSerial = currentCommissioningDeviceRepository.get()
        // The attributes are set before the timer starts, so they are in place from the beginning
        // of the trace.
        val timer = EventTimer(performance.newTrace(TRACE_NAME)).apply {
            commissioningDeviceSerial?.let { setAttribute(ATTRIBUTE_DEVICE_SERIAL, it) }
            setAttribute(ATTRIBUTE_VPN, if (isVPNEnabledUseCase.isVpnEnabled()) "On" else "Off")
            start()
        }
        eventTimer = timer

        // Each lookup falls back to false on error. The results are written to the local timer
        // captured here, not to the field.
        Single.zip(
            isThereAnyThreadBorderRouterAccessibleUseCase(BORDER_ROUTER_DISCOVERY_TIMEOUT_SECONDS)
                .onErrorReturnItem(false),
            loadThreadCredentialsSetup.loadAllThreadCredentials()
                .map { it.isNotEmpty() }
                .onErrorReturnItem(false),
            ::Pair
        ).subscribeOn(Schedulers.io())
            .subscribe({ (borderRouterAccessible, threadCredentialsInstalled) ->
                timer.setAttribute(ATTRIBUTE_BORDER_ROUTER, borderRouterAccessible.toString())
                timer.setAttribute(ATTRIBUTE_THREAD_CREDENTIALS, threadCredentialsInstalled.toString())
            }, { Snitcher.getInstance().logException(it) })
    }

    override fun track(result: TrackMatterCommissioningUseCase.CommissioningResult) {
        // Copied before the switch so the error reports use the serial from start.
        val serial = commissioningDeviceSerial
        eventTimer?.apply {
            // The attribute holds the subtype name, such as "SuccessOnlyWithSystemFabric".
            setAttribute(ATTRIBUTE_RESULT, result::class.java.simpleName)
            stop()
        }
        eventTimer = null

        when (result) {
            is TrackMatterCommissioningUseCase.CommissioningResult.Success ->
                analyticsRepository.logAutoEvent(AutoAnalytics.Installation.Succeeded.MatterDevice())

            is TrackMatterCommissioningUseCase.CommissioningResult.SuccessOnlyWithSystemFabric -> {
                // A partial success is logged as a failed installation, and the custom fabric's
                // cause is reported.
                analyticsRepository.logAutoEvent(AutoAnalytics.Installation.Failed.MatterDevice())
                trackMatterCommissioningErrorUseCase.track(
                    nonFatalException = result.customFabricFailureCause,
                    step = TrackMatterCommissioningErrorUseCase.Step.CustomFabricCommissioning,
                    deviceId = serial
                )
            }

            TrackMatterCommissioningUseCase.CommissioningResult.SystemFabricCommissioningFailed -> {
                analyticsRepository.logAutoEvent(AutoAnalytics.Installation.Failed.MatterDevice())
                // No cause exists for this outcome, so an exception with a fixed message is made
                // for the report.
                trackMatterCommissioningErrorUseCase.track(
                    nonFatalException = IllegalStateException("System fabric commissioning failed"),
                    step = TrackMatterCommissioningErrorUseCase.Step.SystemFabricCommissioning,
                    deviceId = serial
                )
            }
        }
    }

    private companion object {
        const val TRACE_NAME = "matter_commissioning"
        const val ATTRIBUTE_DEVICE_SERIAL = "deviceSerial"
        const val ATTRIBUTE_VPN = "vpn"
        const val ATTRIBUTE_BORDER_ROUTER = "threadBorderRouterAccessible"
        const val ATTRIBUTE_THREAD_CREDENTIALS = "threadCredentialsInstalled"
        const val ATTRIBUTE_RESULT = "result"
        /**
         * Passed to the border router check in start.
         */
        const val BORDER_ROUTER_DISCOVERY_TIMEOUT_SECONDS = 10
    }
}

/*
 * Collects context about a failed Matter commissioning step and reports it as a non-fatal
 * exception. Three lookups are combined with Single.zip into a Triple: saved Thread credentials,
 * Thread border routers found within a timeout, and filtered logcat lines. The lookups are
 * subscribed on the io scheduler, and the results are observed on the main thread. There they
 * become a string map with the step, device id and VPN state, which is passed with the logs to the
 * non-fatal tracker. A credential lookup error becomes an Unknown status and a border router error
 * becomes an empty list, so neither one stops the report.
 */
package com.cynotor.matter.domain.usecase

import com.google.android.gms.threadnetwork.ThreadNetworkCredentials
import com.cynotor.common.domain.usecase.TrackNonFatalExceptionUseCase
import com.cynotor.common.util.LogcatReader
import com.cynotor.common.util.subscribeSingle
import com.cynotor.installation.ui.thread.LoadThreadCredentialsSetup
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Passed as the timeout of the border router discovery inside track.
 */
private const val BORDER_ROUTER_DISCOVERY_TIMEOUT_SECONDS = 10

internal class TrackMatterCommissioningErrorUseCaseImpl(
    private val loadThreadCredentialsSetup: LoadThreadCredentialsSetup,
    private val getAccessibleThreadBorderRoutersUseCase: GetAccessibleThreadBorderRoutersUseCase,
    private val trackNonFatalExceptionUseCase: TrackNonFatalExceptionUseCase,
    private val isVPNEnabledUseCase: IsVPNEnabledUseCase,
) : TrackMatterCommissioningErrorUseCase {

    /**
     * Returns at once, because all of the work happens in the subscription, so the report is sent
     * some time after the call.
     */
    override fun track(nonFatalException: Throwable, step: TrackMatterCommissioningErrorUseCase.Step, deviceId: String?) {
        Single.zip(
            loadThreadCredentialsSetup.loadAllThreadCredentials()
                .map<ThreadCredentialsStatus> { credentials ->
                    if (credentials.isEmpty()) {
                        // An empty list is shown as Missing, and its text allows that another app
                        // may hold the credentials.
                        ThreadCredentialsStatus.Missing
                    } else {
                        ThreadCredentialsStatus.Installed(credentials)
                    }
                }.onErrorReturn {
                    // Keeps the error as a value, so the zip still emits and the report lists the
                    // failure's stack trace.
                    ThreadCredentialsStatus.Unknown(it)
                },
            getAccessibleThreadBorderRoutersUseCase(BORDER_ROUTER_DISCOVERY_TIMEOUT_SECONDS)
                .map { it }.onErrorReturn { emptyList() },
            // Logcat output filtered to the Matter commissioning tags, of which the first 20 entries are kept
            LogcatReader.readLastLines(
                300,
                "MatterCommissioner:I LocalFabricCredentialsP:I MdnsScanner:I IN:I CTL:I EM:I DMG:I SC:I CSM:I DIS:I FP:I BLE:I FP:I SPT:I *:S"
            ).map { it.subList(0, if (it.size < 20) it.size else 20) },
            ::Triple
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeSingle { (threadCredentialsStatus, accessibleThreadBorderRouters, logs) ->
                val information = mutableMapOf(
                    "Flow" to "MatterCommissioning",
                    "Step" to step.value,
                ).apply {
                    // DeviceSerial is added only when an id is given, so the key is absent rather
                    // than null.
                    if (deviceId != null) put("DeviceSerial", deviceId)
                    put("Thread Credentials Status", threadCredentialsStatus.toString())
                    // The routers are joined by serviceName with the default ", " separator, and
                    // an empty list shows as "Not found".
                    put(
                        "Thread Border Routers",
                        if (accessibleThreadBorderRouters.isEmpty()) "Not found"
                        else accessibleThreadBorderRouters.joinToString { it.serviceName }
                    )
                    // The VPN state is read when the report is built, not as part of the zipped
                    // lookups.
                    put("VPN Status", if (isVPNEnabledUseCase.isVpnEnabled()) "On" else "Off")
                }

                trackNonFatalExceptionUseCase.trackNonFatalException(
                    nonFatalException, information, logs
                )
            }
    }

    /**
     * Each subtype's toString is the text stored under "Thread Credentials Status".
     */
    private sealed class ThreadCredentialsStatus {
        /**
         * For networks named A and B this gives "Installed: A, B".
         */
        class Installed(private val threadCredentials: List<ThreadNetworkCredentials>) : ThreadCredentialsStatus() {
            override fun toString(): String {
                return "Installed: ${threadCredentials.joinToString { it.networkName }}"
            }
        }

        object Missing : ThreadCredentialsStatus() {
            override fun toString(): String = "Missing / Installed by other app"
        }

        /**
         * Puts the whole stack trace of the lookup error into the report text.
         */
        class Unknown(private val exception: Throwable) : ThreadCredentialsStatus() {
            override fun toString(): String {
                return "Unknown: ${exception.stackTraceToString()}"
            }
        }
    }
}

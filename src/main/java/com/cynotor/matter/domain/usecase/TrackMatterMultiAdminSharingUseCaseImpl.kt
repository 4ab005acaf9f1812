/*
 * Tracks whether sharing a Matter device with another admin added a fabric. The detection use case
 * gets the commissioning window as a timeout in milliseconds and calls back with one of three
 * outcomes. Each outcome writes an info log line and an analytics event carrying the device
 * serial. Only the not-installed outcome also sends a non-fatal report through the commissioning
 * error tracker.
 */
package com.cynotor.matter.domain.usecase

import com.cynotor.android.utils.Snitcher
import com.cynotor.common.analytics.domain.constants.AutoAnalytics
import com.cynotor.common.analytics.domain.model.AnalyticsValue
import com.cynotor.common.analytics.domain.repository.AnalyticsRepository

internal class TrackMatterMultiAdminSharingUseCaseImpl(
    private val detectFabricInstallationUseCase: DetectFabricInstallationUseCase,
    private val analyticsRepository: AnalyticsRepository,
    private val trackMatterCommissioningErrorUseCase: TrackMatterCommissioningErrorUseCase,
) : TrackMatterMultiAdminSharingUseCase {

    override fun trackSharing(
        deviceSerial: String,
        nodeId: Long,
        openCommissioningWindowDurationInSeconds: Int,
    ) {
        // A 180 second window gives a timeout of 180000 ms. The time in onFabricInstalled is
        // divided by 1000.0, so 2500 becomes 2.5 seconds in the event.
        detectFabricInstallationUseCase(
            nodeId = nodeId,
            timeoutInMillis = 1000L * openCommissioningWindowDurationInSeconds,
            onFabricInstalled = { numberOfFabrics, time ->
                logger.info(tag, "Fabric installed, number of fabrics: $numberOfFabrics")

                analyticsRepository.logAutoEvent(
                    AutoAnalytics.Installation.Succeeded.MultiAdmin(
                        deviceSerial = AnalyticsValue.StringAnalyticsValue(deviceSerial),
                        durationInSecond = AnalyticsValue.DoubleAnalyticsValue(time / 1000.0),
                        numberOfFabrics = AnalyticsValue.IntAnalyticsValue(numberOfFabrics),
                    )
                )
            },
            onFabricNotInstalled = { numberOfFabrics ->
                logger.info(tag, "Fabric not installed, number of fabrics: $numberOfFabrics")

                analyticsRepository.logAutoEvent(
                    AutoAnalytics.Installation.Failed.MultiAdmin(
                        deviceSerial = AnalyticsValue.StringAnalyticsValue(deviceSerial),
                        numberOfFabrics = AnalyticsValue.IntAnalyticsValue(numberOfFabrics),
                    )
                )

                trackMatterCommissioningErrorUseCase.track(
                    nonFatalException = Exception("Number of Fabrics did not increase after sharing"),
                    step = TrackMatterCommissioningErrorUseCase.Step.MultiAdmin,
                    deviceId = deviceSerial
                )
            },
            onResultUnknown = {
                logger.info(tag, "Result unknown")

                analyticsRepository.logAutoEvent(
                    AutoAnalytics.Installation.Unknown.MultiAdmin(
                        deviceSerial = AnalyticsValue.StringAnalyticsValue(deviceSerial),
                    )
                )
            }
        )
    }

    /**
     * Declared below trackSharing but set when the object is built, so it is ready before any
     * callback runs.
     */
    private val logger = Snitcher.builder()
    /**
     * The log tag used by all three callbacks.
     */
    private val tag = "TrackMatterMultiAdminSharing"
}

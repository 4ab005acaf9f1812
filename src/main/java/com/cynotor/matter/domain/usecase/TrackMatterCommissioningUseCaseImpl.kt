package com.cynotor.matter.domain.usecase

import com.cynotor.common.analytics.domain.repository.AnalyticsRepository
import com.cynotor.common.domain.model.EventTimer
import com.cynotor.installation.ui.thread.LoadThreadCredentialsSetup
import com.cynotor.matter.domain.repository.MatterCurrentCommissioningDeviceRepository
import org.koin.core.component.KoinComponent
import com.google.firebase.perf.FirebasePerformance

/**
 * Failures can be passed to the error use case, which adds Thread, border router and VPN context.
 */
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
     * Mutable state kept across calls on this instance. Both fields start as null until set.
     */
    private var commissioningDeviceSerial: String? = null
    private var eventTimer: EventTimer? = null
}

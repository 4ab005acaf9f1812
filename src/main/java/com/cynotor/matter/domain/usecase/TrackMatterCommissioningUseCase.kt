/*
 * Defines the contract for timing a Matter commissioning run. A run ends with one of three
 * outcomes: both fabrics succeed, only the system fabric succeeds, or the system fabric fails.
 */
package com.cynotor.matter.domain.usecase

interface TrackMatterCommissioningUseCase {
    sealed class CommissioningResult {
        data class Success(
            val systemFabricDuration: Double,
            val customFabricDuration: Double
        ) : CommissioningResult()
        
        data class SuccessOnlyWithSystemFabric(
            val systemFabricDuration: Double,
            val customFabricFailureCause: Exception
        ) : CommissioningResult()
        
        data object SystemFabricCommissioningFailed : CommissioningResult()
    }

    /**
     * Called when a commissioning run starts, before any [track] of its outcome.
     */
    fun start()

    fun track(result: CommissioningResult)
}

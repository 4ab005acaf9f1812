/*
 * Builds the cost simulator URL from a fixed path through BuildEIQUrlUseCase.
 */
package com.cynotor.home.energysavings.consumption.domain

class GetEIQSimulatorUrlUseCase(
    private val buildEIQUrlUseCase: BuildEIQUrlUseCase
) {
    fun getSimulatorUrl(): String = buildEIQUrlUseCase.buildUrl("home/poc/energy-iq/cost-simulator")
}

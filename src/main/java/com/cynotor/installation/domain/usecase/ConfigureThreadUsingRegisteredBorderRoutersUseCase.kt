package com.cynotor.installation.domain.usecase

import com.cynotor.android.utils.Snitcher
import com.cynotor.installation.domain.model.ThreadBorderRouter
import com.cynotor.installation.domain.repository.BorderRouterThreadConfigurationRepository

/**
 * Use case for configuring the Thread network on the Matter Bridge.
 * This extracts credentials from a Border Router and propagates them to the Matter Bridge.
 *
 * It skips further configuration if no Border Router is registered.
 */
class ConfigureThreadUsingRegisteredBorderRoutersUseCase(
    private val getActiveThreadCredentialsUseCase: GetActiveThreadCredentialsUseCase,
    private val configurationRepository: BorderRouterThreadConfigurationRepository,
) {
    private val logger = Snitcher.builder().toRemote().toLogcat()
    private val tag = "ThreadConfiguration"

    @Throws(ActiveRouterNotFound::class)
    suspend operator fun invoke(
        address: String,
        proofOfPossession: String,
        registeredBorderRouters: List<ThreadBorderRouter>
    ) {
        // With an empty list neither the credentials use case nor the repository is called, so the
        // Bridge keeps its current Thread setup.
        if (registeredBorderRouters.isEmpty()) {
            logger.info(tag,
                "There are no registered border routers. No further configuration is required.")
            return
        }

        // This must come first because propagation needs this dataset; if it throws, nothing is
        // propagated.
        val activeDataset = getActiveThreadCredentialsUseCase.fetchActiveDataset(registeredBorderRouters)
        logger.info(tag, "Got active dataset from one of the registered border routers")

        // The address and proof of possession are passed through unchanged.
        configurationRepository.setActiveDataset(
            activeDataset,
            address,
            proofOfPossession
        )
        // This is logged only when propagation returned without throwing.
        logger.info(tag, "Propagated active dataset to Bridge")
    }
}

package com.cynotor.installation.domain.usecase

import com.cynotor.android.utils.Snitcher
import com.cynotor.installation.domain.model.ThreadBorderRouter
import com.cynotor.installation.domain.repository.BorderRouterThreadConfigurationRepository

/**
 * Copies the active Thread dataset from another registered border router onto the router whose
 * serial equals deviceSerial, reached at address.
 */
class ConfigureThreadNetworkUseCase(
    private val getActiveThreadCredentialsUseCase: GetActiveThreadCredentialsUseCase,
    private val configurationRepository: BorderRouterThreadConfigurationRepository
) {

    private val logger = Snitcher.builder().toFile().toRemote()

    private val tag = "ThreadConfiguration"

    suspend fun configure(
        deviceSerial: String,
        address: String,
        registeredBorderRouters: List<ThreadBorderRouter>
    ) {

        // Partition the registered border routers into Set 1 and Set 2.
        // Set1 contains the border routers whose serial number matches deviceSerial.
        // Set2 contains the rest of the border routers.

        val borderRouterSet1 = mutableListOf<ThreadBorderRouter>()
        val borderRouterSet2 = mutableListOf<ThreadBorderRouter>()

        // Keeps list order, so if several routers share deviceSerial, only the first one's authKey
        // is used.
        registeredBorderRouters.forEach { registeredBorderRouter ->
            if (registeredBorderRouter.serialNumber == deviceSerial) {
                borderRouterSet1.add(registeredBorderRouter)
            } else {
                borderRouterSet2.add(registeredBorderRouter)
            }
        }

        // The new registering border router is the first one from Set1
        val newRegisteringBorderRouter = borderRouterSet1.firstOrNull() ?:
            throw IllegalStateException("No border router with serial number $deviceSerial was found")

        // If Set2 is empty, we stop here
        if (borderRouterSet2.isEmpty()) {
            // A missing deviceSerial match has already thrown above, even when it is the only
            // router.
            logger.log(tag, "There are no other border routers. No further configuration is required.")

            return
        }

        // The active dataset is retrieved from one of the border routers in Set2.
        val activeDataset = getActiveThreadCredentialsUseCase.fetchActiveDataset(
            registeredBorderRouters = borderRouterSet2
        )

        logger.log(tag, "Got active dataset from one of the registered border routers")

        // The dataset comes from a Set2 router, but the write authenticates with the new router's
        // authKey. If no Set2 router answers, fetchActiveDataset throws and this write never
        // happens.
        configurationRepository.setActiveDataset(
            activeDataset = activeDataset,
            address = address,
            authKey = newRegisteringBorderRouter.authKey
        )

        logger.log(tag, "Propagated active dataset to Bridge")
    }

}

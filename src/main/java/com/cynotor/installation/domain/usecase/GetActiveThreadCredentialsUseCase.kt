/*
 * Finds the active Thread dataset by trying each given border router in list order. Each router's
 * serial is resolved to a network address through the Wi-Fi discovery use case, and the repository
 * then reads the dataset from that address with the router's auth key. Discovery runs on the
 * Default dispatcher and turns the callback API into a suspend call that resumes with the address
 * or fails. A failure for one router is logged and the next is tried. The first success is
 * returned, and ActiveRouterNotFound is thrown when none succeed, including for an empty list.
 */
package com.cynotor.installation.domain.usecase

import com.cynotor.android.utils.Snitcher
import com.cynotor.installation.domain.model.ThreadBorderRouter
import com.cynotor.installation.domain.repository.BorderRouterThreadConfigurationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class GetActiveThreadCredentialsUseCase(
    private val checkDeviceJoinedWifiUseCase: CheckDeviceJoinedWifiUseCase,
    private val configurationRepository: BorderRouterThreadConfigurationRepository
) {

    companion object {
        private const val MDNS_DISCOVERY_TIMEOUT_SECONDS = 15
    }

    private val logger = Snitcher.builder().toFile().toRemote()

    private val tag = "Thread"

    private suspend fun discoverBorderRouterAddress(deviceSerial: String): String {
        return withContext(Dispatchers.Default) {
            suspendCancellableCoroutine { continuation ->
                logger.log(tag, "Discovering: $deviceSerial")

                // The not-found callback becomes an exception, which fetchActiveDataset catches so
                // that the next router is tried.
                checkDeviceJoinedWifiUseCase(
                    deviceSerial = deviceSerial,
                    onWifiDeviceFound = {
                        logger.log(tag, "$deviceSerial is discovered at address: $it")

                        continuation.resume(it)
                    },
                    onWifiDeviceNotFound = {
                        logger.log(tag, "Failed to discover $deviceSerial")
                        continuation.resumeWithException(Exception("Failed to discover border router for device: $deviceSerial"))
                    },
                    timeout = MDNS_DISCOVERY_TIMEOUT_SECONDS
                )
            }
        }
    }

    suspend fun fetchActiveDataset(registeredBorderRouters: List<ThreadBorderRouter>): ByteArray {
        // Try every border router in the list until the active dataset can be fetched from one of them
        registeredBorderRouters.forEach {
            try {
                val borderRouterAddress = discoverBorderRouterAddress(
                    deviceSerial = it.serialNumber
                )

                logger.log(tag, "Fetching active dataset from: ${it.serialNumber} at address: $borderRouterAddress")

                val activeDataset = configurationRepository.getActiveDataset(
                    address = borderRouterAddress,
                    authKey = it.authKey
                )

                logger.log(tag, "Successfully fetched active dataset from: ${it.serialNumber}")

                // Because forEach is inline, this returns from fetchActiveDataset itself, so later
                // routers are not contacted.
                return activeDataset

            } catch (ex: Exception) {
                logger.log(tag, "Failed to fetch active dataset from: ${it.serialNumber}: ${ex.message}")
            }
        }

        throw ActiveRouterNotFound()
    }
}

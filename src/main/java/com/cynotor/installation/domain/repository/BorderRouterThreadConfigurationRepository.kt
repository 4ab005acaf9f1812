package com.cynotor.installation.domain.repository

/**
 * Reads and writes the active Thread operational dataset of a border router on the local network,
 * reached at its address and opened with its auth key.
 */
interface BorderRouterThreadConfigurationRepository {
    suspend fun getActiveDataset(address: String, authKey: String): ByteArray

    suspend fun setActiveDataset(activeDataset: ByteArray, address: String, authKey: String)
}

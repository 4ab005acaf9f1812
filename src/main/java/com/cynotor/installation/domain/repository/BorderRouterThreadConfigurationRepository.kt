package com.cynotor.installation.domain.repository

/**
 * Reads and writes the Thread active operational dataset of a border router on the local network.
 */
interface BorderRouterThreadConfigurationRepository {
    suspend fun getActiveDataset(address: String, authKey: String): ByteArray

    suspend fun setActiveDataset(activeDataset: ByteArray, address: String, authKey: String)
}

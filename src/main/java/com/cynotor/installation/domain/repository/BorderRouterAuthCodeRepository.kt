package com.cynotor.installation.domain.repository

/**
 * Keeps the border router auth code of each device, by serial number.
 */
interface BorderRouterAuthCodeRepository {
    fun saveAuthCode(serialNumber: String, authCode: String)
    fun get(serialNumber: String): String
}

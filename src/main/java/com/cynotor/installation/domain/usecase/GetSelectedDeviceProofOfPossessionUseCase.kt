/*
 * Declares one call returning the proof of possession string for the selected device.
 */
package com.cynotor.installation.domain.usecase

interface GetSelectedDeviceProofOfPossessionUseCase {
    fun getProofOfPossession(): String
}

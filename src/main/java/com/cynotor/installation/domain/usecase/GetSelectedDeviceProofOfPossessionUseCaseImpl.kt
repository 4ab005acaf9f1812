/*
 * Picks the proof of possession for the currently selected Wi-Fi device from
 * SelectedWifiDeviceRepository, switching its source by feature flag.
 */
package com.cynotor.installation.domain.usecase

import com.cynotor.common.domain.repository.SelectedWifiDeviceRepository
import com.cynotor.featureflags.domain.model.FeatureFlag

class GetSelectedDeviceProofOfPossessionUseCaseImpl(
    private val selectedWifiDeviceRepository: SelectedWifiDeviceRepository,
) : GetSelectedDeviceProofOfPossessionUseCase {
    override fun getProofOfPossession(): String {
        // Flag on returns the stored password; flag off returns the BSSID instead.
        return if (FeatureFlag.IB02_DEVICE_SERIAL_AS_POP.isEnabled()) {
            selectedWifiDeviceRepository.getPassword()
        } else {
            selectedWifiDeviceRepository.getBssid()
        }
    }
}

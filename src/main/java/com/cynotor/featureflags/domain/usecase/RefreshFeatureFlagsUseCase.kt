/*
 * Refreshes feature flags by delegating entirely to the selected-home refresh, adding no logic of
 * its own.
 */
package com.cynotor.featureflags.domain.usecase

import com.cynotor.common.domain.usecase.RefreshSelectedHomeUseCase

class RefreshFeatureFlagsUseCase(
    private val refreshSelectedHomeUseCase: RefreshSelectedHomeUseCase
) {

    fun refresh() {
        refreshSelectedHomeUseCase.refreshSelectedHome()
    }
}

/*
 * Resolves a SelectedHomeRepository lazily from Koin through the Java-facing inject helper, so
 * lookup waits until first use.
 */
package com.cynotor.android.onboarding.data

import com.cynotor.common.domain.repository.SelectedHomeRepository
import org.koin.java.KoinJavaComponent

class FeatureOrderItemPresenter {

    private val selectedHomeRepository: SelectedHomeRepository by KoinJavaComponent.inject(SelectedHomeRepository::class.java)

}

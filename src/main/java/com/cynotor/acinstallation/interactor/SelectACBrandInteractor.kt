/*
 * Declares the brand-selection step of AC installation: step state and the chosen brand as
 * LiveData, plus setters and reset.
 */
package com.cynotor.acinstallation.interactor

import androidx.lifecycle.LiveData
import com.cynotor.acinstallation.data.model.BrandModel
import com.cynotor.acinstallation.data.model.SelectBrandStep
import com.cynotor.common.domain.model.Optional

interface SelectACBrandInteractor {

    fun reset()

    fun getCurrentStep(): LiveData<SelectBrandStep>

    fun getSelectedBrand(): LiveData<Optional<BrandModel>>

    fun selectBrand(brand: BrandModel)

    fun setCurrentStep(step: SelectBrandStep)

}

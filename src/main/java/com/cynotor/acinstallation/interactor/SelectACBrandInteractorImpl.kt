/*
 * Keeps the brand-selection step state for AC installation. The current step lives here in
 * LiveData. The chosen brand is stored in ACInstallationRepository and read back from it, so
 * selectBrand and getSelectedBrand both go through the repository. reset() clears the repository
 * and returns to SelectBrandEntryStep.
 */
package com.cynotor.acinstallation.interactor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cynotor.acinstallation.data.model.BrandModel
import com.cynotor.acinstallation.data.model.SelectBrandStep
import com.cynotor.acinstallation.data.repository.ACInstallationRepository
import com.cynotor.common.domain.model.Optional
import com.cynotor.common.util.withInitialValue

class SelectACBrandInteractorImpl(
    private val acInstallationRepository: ACInstallationRepository
) : SelectACBrandInteractor {

    override fun reset() {
        acInstallationRepository.clear()
        _currentStep.value = SelectBrandStep.SelectBrandEntryStep
    }

    private val _currentStep = MutableLiveData<SelectBrandStep>()
        .withInitialValue(SelectBrandStep.SelectBrandEntryStep)

    override fun getCurrentStep(): LiveData<SelectBrandStep> = _currentStep

    /**
     * Taken once from the repository at construction; selectBrand updates it only by writing
     * through the repository.
     */
    private val selectedBrand = acInstallationRepository.getSelectedBrand()

    override fun getSelectedBrand(): LiveData<Optional<BrandModel>> = selectedBrand

    override fun selectBrand(brand: BrandModel) {
        acInstallationRepository.selectBrand(brand)
    }


    override fun setCurrentStep(step: SelectBrandStep) {
        _currentStep.value = step
    }
}

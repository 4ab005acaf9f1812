/*
 * Turns the brand name the user typed into a BrandModel, selects it through the interactor and
 * finishes the brand selection step.
 */
package com.cynotor.acinstallation.viewmodel

import androidx.lifecycle.MutableLiveData

import com.cynotor.acinstallation.data.model.BrandModel
import com.cynotor.acinstallation.data.model.SelectBrandStep
import com.cynotor.acinstallation.interactor.SelectACBrandInteractor
import com.cynotor.common.ui.viewmodel.LifecycleViewModel

class TypeInBrandFragmentViewModel(private val selectBrandInteractor: SelectACBrandInteractor): LifecycleViewModel() {

    val brandName = MutableLiveData<String>()

    fun submitBrandName() {
        // Does nothing while no name has been set, though an empty string is still submitted; the
        // brand is selected before the step changes to Finished.
        brandName.value?.let { typedBrandName ->
            val brand = BrandModel(null, typedBrandName)
            selectBrandInteractor.selectBrand(brand)
            selectBrandInteractor.setCurrentStep(SelectBrandStep.Finished)
        }
    }

}

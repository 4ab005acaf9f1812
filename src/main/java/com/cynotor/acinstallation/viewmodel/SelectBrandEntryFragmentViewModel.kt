/*
 * Backs the brand entry screen: it moves the shared SelectACBrandInteractor between the brand
 * list, typed entry and finished steps, enables proceeding only while a brand is selected, and
 * shows the selected brand's name on the button. The name observation is registered in
 * bindDisposables using the LifecycleOwner captured in onStart.
 */
package com.cynotor.acinstallation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.map

import com.cynotor.R
import com.cynotor.acinstallation.data.model.BrandModel
import com.cynotor.acinstallation.data.model.SelectBrandStep
import com.cynotor.acinstallation.interactor.SelectACBrandInteractor
import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.repository.StringRepository
import com.cynotor.common.ui.viewmodel.LifecycleViewModel
import com.cynotor.common.util.withInitialValue

import io.reactivex.disposables.CompositeDisposable

class SelectBrandEntryFragmentViewModel(private val selectBrandInteractor: SelectACBrandInteractor,
                                        stringRepository: StringRepository
): LifecycleViewModel() {

    /**
     * Starts as the brand selection placeholder text; it is replaced only when a selected brand
     * has a non-null name, and it is not reset when the selection becomes empty.
     */
    private val _buttonText = MutableLiveData<String>()
            .withInitialValue(stringRepository.formatString(R.string.installation_sacc_acSpecs_brandSelection_brandSelectionField))

    val buttonText : LiveData<String> = _buttonText

    /**
     * True exactly when the interactor's selected brand Optional holds a value.
     */
    val proceedButtonEnabled: LiveData<Boolean> =
            selectBrandInteractor.getSelectedBrand().map(::isBrandSelected)

    fun finishBrandSelection() {
        selectBrandInteractor.setCurrentStep(SelectBrandStep.Finished)
    }

    fun showBrandsList() {
        selectBrandInteractor.setCurrentStep(SelectBrandStep.BrandsListStep)
    }

    fun showTypeInBrand() {
        selectBrandInteractor.setCurrentStep(SelectBrandStep.TypeInBrandStep)
    }

    /** The owner of the current start; bindDisposables observes the selection with it. */
    private var parentView: LifecycleOwner? = null

    override fun onStart(owner: LifecycleOwner) {
        // Set before super.onStart so the owner is already available if the base start leads into
        // bindDisposables; with no owner the observation is skipped.
        parentView = owner
        super.onStart(owner)
    }

    override fun bindDisposables(disposeBag: CompositeDisposable) {
        super.bindDisposables(disposeBag)
        parentView?.let {
            selectBrandInteractor.getSelectedBrand().observe(it, this::applyBrandName)
        }
    }

    private fun applyBrandName(it: Optional<BrandModel>) {
        // Empty selections and brands without a name leave the button text as it was.
        it.getVal()?.let { brandModel ->
            brandModel.name?.let { name ->
            _buttonText.postValue(name) }
        }
    }

    private companion object {
        private fun isBrandSelected(it: Optional<*>): Boolean {
            return it.getVal() != null
        }
    }

}

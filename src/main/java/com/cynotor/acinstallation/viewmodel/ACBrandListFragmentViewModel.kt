/*
 * Loads air-conditioner brands through the repository, keeps them sorted by name, and exposes a
 * filtered view driven by the filter text. Loading starts when bindDisposables supplies a
 * disposeBag. refreshBrands reuses the stored disposeBag. isLoading and getBrandsFailedEvent
 * report the progress and failure of each load. Choosing a brand hands it to the interactor and
 * moves it to the brand entry step.
 */
package com.cynotor.acinstallation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cynotor.acinstallation.data.model.BrandModel
import com.cynotor.acinstallation.data.model.SelectBrandStep
import com.cynotor.acinstallation.data.repository.ACInstallationRepository
import com.cynotor.acinstallation.interactor.SelectACBrandInteractor
import com.cynotor.android.utils.Snitcher
import com.cynotor.common.domain.model.Event
import com.cynotor.common.ui.viewmodel.LifecycleViewModel
import com.cynotor.common.util.CombinedLiveData
import com.cynotor.common.util.withInitialValue
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class ACBrandListFragmentViewModel(
    private val acInstallationRepository: ACInstallationRepository,
    private val selectBrandInteractor: SelectACBrandInteractor
) : LifecycleViewModel() {
    private val _brands = MutableLiveData<List<BrandModel>>().withInitialValue(emptyList())

    val filter = MutableLiveData<String>().withInitialValue("")

    /**
     * filterBrands is the function given to combine the brand list with the filter text.
     */
    val filteredBrands: CombinedLiveData<List<BrandModel>, String, List<BrandModel>> = CombinedLiveData(
        _brands,
        filter,
        ::filterBrands
    )

    private val _isLoading = MutableLiveData<Boolean>().withInitialValue(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _getBrandsFailedEvent = MutableLiveData<Event>()
    internal val getBrandsFailedEvent: LiveData<Event> = _getBrandsFailedEvent

    /**
     * Matches case-insensitively on a substring of the name. For example, the filter "yZ" matches
     * "Xyz". Brands with no name never match. A null or empty filter keeps every named brand,
     * because every string contains "". A null list gives an empty list.
     */
    private fun filterBrands(brands: List<BrandModel>?, input: String?): List<BrandModel> =
        brands?.filter { brand ->
            val brandName = brand.name ?: return@filter false
            val filter = input?.lowercase(Locale.getDefault())
            brandName.lowercase(Locale.getDefault()).contains(filter.orEmpty())
        } ?: emptyList()

    private fun handleBrandsError(error: Throwable) {
        Snitcher.getInstance().logError("Failed to fetch AC brands", error)
        // A new Event is posted on each failure, so the UI can react to every failure, including
        // repeated ones.
        _getBrandsFailedEvent.value = Event()
    }

    private fun loadBrands(disposeBag: CompositeDisposable) {
        acInstallationRepository.fetchBrands()
            .doOnSubscribe { _isLoading.value = true }
            .doFinally { _isLoading.value = false }
            .map { brands -> brands.sortedBy { brand -> brand.name } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ brands -> _brands.value = brands }, ::handleBrandsError)
            .addTo(disposeBag)
    }


    internal fun refreshBrands() {
        // Does nothing when no disposeBag is present, so a refresh cannot subscribe without a bag
        // to dispose of it.
        loadBrands(disposeBag ?: return)
    }

    override fun bindDisposables(disposeBag: CompositeDisposable) {
        super.bindDisposables(disposeBag)
        // Calls super first, which then lets refreshBrands find the stored bag.
        loadBrands(disposeBag)
    }

    internal fun selectBrand(brand: BrandModel) {
        // Stores the brand before changing the step, so the entry step can read it.
        selectBrandInteractor.selectBrand(brand)
        selectBrandInteractor.setCurrentStep(SelectBrandStep.SelectBrandEntryStep)
    }
}

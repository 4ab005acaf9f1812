/*
 * Keeps the AC installation choices in memory and loads brands through the service. Brand and
 * model name sit in LiveData for observers, the photo key in a plain field, and clear() empties
 * all three.
 */
package com.cynotor.acinstallation.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cynotor.acinstallation.data.api.ACInstallationService
import com.cynotor.acinstallation.data.entity.BrandEntity
import com.cynotor.acinstallation.data.entity.toBrandModel
import com.cynotor.acinstallation.data.model.BrandModel
import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.repository.SelectedWifiDeviceRepository
import com.cynotor.common.util.withInitialValue
import io.reactivex.Single

internal class ACInstallationRepositoryImpl(
	private val acInstallationServiceFactory : () -> ACInstallationService,
	private val selectedWifiDeviceRepository: SelectedWifiDeviceRepository
) : ACInstallationRepository {

	/**
	 * This field is not observable, so readers see a new key only when they call getPhotoS3key
	 * again.
	 */
	private var photoS3key: String? = null

	override fun getPhotoS3key(): String? = photoS3key

	override fun setPhotoS3key(key: String?) {
		photoS3key = key
	}

	private val _selectedBrand = MutableLiveData<Optional<BrandModel>>().withInitialValue(Optional(null))
	override fun getSelectedBrand(): LiveData<Optional<BrandModel>> = _selectedBrand

	private val _modelName = MutableLiveData<String?>().withInitialValue("")
	override fun getModelName(): LiveData<String?> = _modelName

	override fun clear() {
		_selectedBrand.value = Optional(null)
		_modelName.value = ""
		photoS3key = null
	}

	override fun selectBrand(brand: BrandModel) {
		_selectedBrand.value = Optional(brand)
		// The brand is stored even when its name is null, and only a non-null name reaches the
		// Wi-Fi device repository.
		brand.name?.let {
			selectedWifiDeviceRepository.setBrandName(it)
		}
	}
	override fun setModelName(name: String){
		_modelName.value = name
	}

	override fun fetchBrands() : Single<List<BrandModel>> {
		// The factory is called on each fetch, so the service is looked up anew every time, and
		// the mapping keeps the order of the entities.
		return acInstallationServiceFactory()
			.getBrands()
			.map(::toBrandModels)
	}

	companion object {
		fun toBrandModels(entities: List<BrandEntity>) =
			entities.map{ it.toBrandModel() }
	}
}

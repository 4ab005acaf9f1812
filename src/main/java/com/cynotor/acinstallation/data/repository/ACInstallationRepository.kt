package com.cynotor.acinstallation.data.repository

import androidx.lifecycle.LiveData
import com.cynotor.acinstallation.data.model.BrandModel
import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.repository.Repository
import io.reactivex.Single

interface ACInstallationRepository : Repository {

    /**
     * An empty Optional means no brand is chosen; the outer LiveData type also allows null.
     */
    val selectedBrand : LiveData<Optional<BrandModel>?>

    fun selectBrand(brand: BrandModel)

    fun fetchBrands(): Single<List<BrandModel>>

    var photoS3key: String?

    val modelName: LiveData<String>

    fun setModelName(name: String)
}

/*
 * Declares the state kept for the AC installation flow: brand choice and model name as observable
 * values, the remote photo key as a plain value, and a brand list fetch.
 */
package com.cynotor.acinstallation.data.repository

import androidx.lifecycle.LiveData
import com.cynotor.acinstallation.data.model.BrandModel
import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.repository.Repository
import io.reactivex.Single

interface ACInstallationRepository : Repository {

    /**
     * An empty Optional means no brand is chosen.
     */
    fun getSelectedBrand(): LiveData<Optional<BrandModel>>

    fun selectBrand(brand: BrandModel)

    fun fetchBrands(): Single<List<BrandModel>>

    fun getPhotoS3key(): String?

    fun setPhotoS3key(key: String?)

    fun getModelName(): LiveData<String?>

    fun setModelName(name: String)
}

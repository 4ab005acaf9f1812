/*
 * Retrofit endpoint that fetches the AC manufacturer list as brand entities.
 */
package com.cynotor.acinstallation.data.api

import com.cynotor.acinstallation.data.entity.BrandEntity
import io.reactivex.Single
import retrofit2.http.GET

interface ACInstallationService {
    @GET("/api/v1/hvac/acManufacturers")
    fun getBrands(): Single<List<BrandEntity>>
}

package com.cynotor.common.domain.repository

import com.cynotor.common.domain.model.home.HomeModel
import io.reactivex.Observable

/**
 * The id is nullable; RefreshSelectedHomeUseCase syncs all homes when it is null.
 */
interface SelectedHomeRepository : Repository {
    fun observeSelectedHome(): Observable<HomeModel?>
    var selectedHome: HomeModel?
    var selectedHomeId: Int?
}

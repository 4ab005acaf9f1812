/*
 * Holds the selected home, readable as a property, by id or as an Observable of Optional, and
 * clearable through Repository.
 */
package com.cynotor.common.domain.repository

import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.model.home.HomeModel
import io.reactivex.Observable

interface SelectedHomeRepository : Repository {
    fun observeSelectedHome(): Observable<Optional<HomeModel>>
    val selectedHome: HomeModel?
    var selectedHomeId: Int?
    fun setSelectedHome(home: HomeModel)
}

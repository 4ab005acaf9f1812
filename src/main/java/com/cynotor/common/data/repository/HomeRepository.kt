/*
 * Contract for a reactive store of homes: observe all homes or one by id, and replace the whole
 * list or upsert a single home.
 */
package com.cynotor.common.data.repository

import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.model.home.HomeModel
import com.cynotor.common.domain.repository.Repository
import io.reactivex.Observable

interface HomeRepository : Repository {

    fun observeHomes(): Observable<Optional<List<HomeModel>>>

    fun observeHome(id: Int): Observable<HomeModel?>

    fun setHomes(homes: List<HomeModel>)

    fun setHome(home: HomeModel)
}

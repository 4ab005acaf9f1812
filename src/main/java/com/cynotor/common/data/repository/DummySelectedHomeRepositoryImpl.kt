/*
 * SelectedHomeRepository that keeps no state: every read gives null, and setSelectedHome, the
 * selectedHomeId setter and clear do nothing.
 */
package com.cynotor.common.data.repository

import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.model.home.HomeModel
import com.cynotor.common.domain.repository.SelectedHomeRepository
import io.reactivex.Observable

class DummySelectedHomeRepositoryImpl : SelectedHomeRepository {

    override val selectedHome: HomeModel?
        get() = null

    override var selectedHomeId: Int?
        get() = null
        set(value) {
        }

    fun requireSelectedHome(): HomeModel {
        return selectedHome!!
    }

    override fun observeSelectedHome(): Observable<Optional<HomeModel>> {
        // Emits a single Optional wrapping null, then completes.
        return Observable.just(Optional(selectedHome))
    }

    override fun setSelectedHome(home: HomeModel) {
    }

    override fun clear() {
    }
}

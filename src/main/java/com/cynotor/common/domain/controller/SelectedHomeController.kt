/*
 * Contract for a stream of the currently selected home's model.
 */
package com.cynotor.common.domain.controller

import com.cynotor.common.domain.model.home.HomeModel
import io.reactivex.Observable

interface SelectedHomeController {
    fun observeSelectedHome() : Observable<HomeModel>
}

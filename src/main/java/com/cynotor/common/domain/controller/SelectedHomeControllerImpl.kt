/*
 * Streams the selected home by passing its id to HomeController.observeHome. The id is read once,
 * when observeSelectedHome is called, so a later selection change does not switch the stream. With
 * no selected home, the Observable errors with NoHomeSelectedException.
 */
package com.cynotor.common.domain.controller

import com.cynotor.common.domain.model.home.HomeModel
import com.cynotor.common.data.repository.NoHomeSelectedException
import com.cynotor.common.domain.repository.SelectedHomeRepository
import io.reactivex.Observable

class SelectedHomeControllerImpl(
    private val selectedHomeRepository: SelectedHomeRepository,
    private val homeController: HomeController
) : SelectedHomeController {
    override fun observeSelectedHome(): Observable<HomeModel> {
        return selectedHomeRepository.selectedHomeId?.let { homeId ->
            homeController.observeHome(homeId)
        } ?: Observable.error<HomeModel>(NoHomeSelectedException())
    }
}

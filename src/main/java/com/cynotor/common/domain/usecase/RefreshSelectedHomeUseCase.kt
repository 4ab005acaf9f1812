package com.cynotor.common.domain.usecase

import com.cynotor.common.domain.controller.HomeController
import com.cynotor.common.domain.repository.SelectedHomeRepository
import com.cynotor.common.util.subscribeCompletable
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class RefreshSelectedHomeUseCase(
    private val homeController: () -> HomeController,
    private val selectedHomeRepository: SelectedHomeRepository
) {

    /**
     * Read fresh on each access: a selected id refreshes that home, and no id syncs all homes.
     */
    val refreshCompletable: Completable
        get() {
            // Sync only current home
            return selectedHomeRepository.selectedHomeId?.let {
                homeController().refreshHome(it)
            } ?: homeController().syncAll()
        }


    fun refreshSelectedHome() {
        (refreshCompletable)
            .subscribeOn(Schedulers.io())
            .subscribeCompletable()
    }
}

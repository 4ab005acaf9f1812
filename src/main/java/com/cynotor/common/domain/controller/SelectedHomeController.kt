package com.cynotor.common.domain.controller

import io.reactivex.Observable

interface SelectedHomeController {
    /**
     * Forwards HomeController.observeHome for the selected home.
     */
    fun observeSelectedHome() : Observable<*>
}

/*
 * Contract for a full logout, and for clearing stored data on its own.
 */
package com.cynotor.logout.domain.controller

import io.reactivex.Completable

interface LogoutController {
    fun logout(): Completable
    fun clearData(onClearFinished: () -> Unit)
}

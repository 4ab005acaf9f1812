/*
 * Contract for starting demo mode from a given UI context.
 */
package com.cynotor.demo.ui.interactor

import android.content.Context

import io.reactivex.Completable

interface DemoWebViewInteractor {
    fun startDemo(uiContext: Context): Completable
}

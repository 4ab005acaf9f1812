/*
 * Refreshes the selected home on request and signals, through a one-shot event, when the
 * repository publishes a home after the one current at binding time. bindDisposables must run
 * first: it adds the repository stream to the bag, and refreshSelectedHome subscribes only while
 * the inherited disposeBag is non-null, so both subscriptions end together when that bag is
 * disposed.
 */
package com.cynotor.partner.viewmodel.screen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cynotor.common.domain.errorhandler.LiveDataAsyncRetryErrorHandler
import com.cynotor.common.domain.errorhandler.retryCompletable
import com.cynotor.common.domain.model.Event
import com.cynotor.common.domain.repository.SelectedHomeRepository
import com.cynotor.common.domain.usecase.RefreshSelectedHomeUseCase
import com.cynotor.common.ui.viewmodel.LifecycleViewModel
import com.cynotor.common.util.subscribeCompletable
import com.cynotor.common.util.subscribeObservable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PartnerConsentWebViewViewModel(
    private val selectedHomeRepository: SelectedHomeRepository,
    private val refreshSelectedHomeUseCase: RefreshSelectedHomeUseCase
) : LifecycleViewModel() {

    private val _reloadHomeFinishedEvent = MutableLiveData<Event>()
    val reloadHomeFinishedEvent: LiveData<Event> = _reloadHomeFinishedEvent

    val errorHandler = LiveDataAsyncRetryErrorHandler()

    /**
     * Runs the refresh on the io scheduler and delivers its result on the main thread, with
     * failures handed to errorHandler through retryCompletable; a call made while disposeBag is
     * null is silently dropped.
     */
    fun refreshSelectedHome() {
        disposeBag?.run {
            refreshSelectedHomeUseCase.refreshCompletable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryCompletable(errorHandler)
                .subscribeCompletable()
                .addTo(this)
        }
    }

    override fun bindDisposables(disposeBag: CompositeDisposable) {
        super.bindDisposables(disposeBag)
        selectedHomeRepository.observeSelectedHome()
            // Ignore the current home; only react to the next emitted one
            .skip(1)
            .doOnNext {
                // The event is set only if none was ever set, so only the first home change after
                // binding is reported; later emissions leave the same Event in place.
                if (_reloadHomeFinishedEvent.value == null) {
                    _reloadHomeFinishedEvent.value = Event()
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservable()
            .addTo(disposeBag)
    }
}

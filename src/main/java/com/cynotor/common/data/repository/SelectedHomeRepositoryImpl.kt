/*
 * Keeps the selected home id in SharedPreferences with an in-memory cache, along with a cached
 * copy of the matching home model. The selectedHomeId getter reads the id from preferences on
 * first use. Its setter saves the id, pushes it to homeIdSubject, and calls the token use case
 * when the id changes. Between start and stop, a subscription to observeSelectedHome refreshes
 * cachedHome on every home-list emission. setSelectedHome overwrites the cache directly and saves
 * through HomeRepository in the background.
 */
package com.cynotor.common.data.repository

import android.content.SharedPreferences
import org.jetbrains.anko.doAsync
import com.cynotor.android.utils.Snitcher
import com.cynotor.auth.domain.usecase.RefreshTokenOnHomeIdMismatchUseCase
import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.model.home.HomeModel
import com.cynotor.common.domain.model.toOptional
import com.cynotor.common.domain.repository.SelectedHomeRepository
import com.cynotor.service.domain.service.Service
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class SelectedHomeRepositoryImpl(
    private val homeRepository: HomeRepository,
    private val commonPreferences: SharedPreferences,
    private val refreshTokenOnHomeIdMismatchUseCase: RefreshTokenOnHomeIdMismatchUseCase
) : SelectedHomeRepository, Service {

    companion object {
        const val HOME_ID = "homeId"
    }

    private var cachedHomeId: Int? = null
    private var disposable: Disposable? = null
    private var cachedHome: HomeModel? = null
    /**
     * Guards disposable so that start and stop calls from different threads cannot interleave
     * their dispose and subscribe steps.
     */
    private val lock = Any()
    /**
     * Seeded with the stored id when it is valid; otherwise the subject starts empty. cachedHomeId
     * is declared above, so it is already null when the getter runs here.
     */
    private val homeIdSubject: BehaviorSubject<Int> = selectedHomeId
        ?.let {
            BehaviorSubject.createDefault(it)
        } ?: BehaviorSubject.create()

    override fun observeSelectedHome(): Observable<Optional<HomeModel>> {
        return homeRepository
            .observeHomes()
            .map { homes ->
                val id = selectedHomeId
                // The id is read on each emission, so a new selection takes effect on the next
                // home-list update; with no id selected, the result is an empty Optional.
                val selected = homes.value?.firstOrNull { id != null && it.id == id }

                selected?.toOptional() ?: Optional(null)
            }
    }

    override val selectedHome: HomeModel?
        get() = cachedHome

    /**
     * Leaves cachedHomeId null, so the next read goes back to preferences, gets -1 and reports no
     * selection.
     */
    override fun clear() {
        cachedHome = null
        cachedHomeId = null
        commonPreferences
            .edit()
            .remove(HOME_ID)
            .apply()
    }

    override var selectedHomeId: Int?
        get() {
            if (cachedHomeId == null) {
                // A missing key gives -1, which is cached too and turned into null by the filter
                // below.
                cachedHomeId = commonPreferences
                    .getInt(HOME_ID, -1)
            }

            return cachedHomeId
                .takeIf { it != null && it >= 0 }
        }
        set(value) {
            // Compares with the raw cache rather than the getter, so before any read, setting the
            // stored id still counts as a change.
            if (value != cachedHomeId) {
                cachedHomeId = value
                cachedHome = null

                refreshTokenOnHomeIdMismatchUseCase.refreshOnHomeIdMismatch(value)
            }

            // Negative or missing ids count as "no home selected"
            value
                ?.takeIf { it >= 0 }
                ?.also {
                    commonPreferences
                        .edit()
                        .putInt(HOME_ID, it)
                        .apply()

                    // Subscribers only receive non-negative ids; null or a value such as -3 goes
                    // to clear() instead and emits nothing.
                    homeIdSubject.onNext(it)
                } ?: clear()
        }

    override fun setSelectedHome(home: HomeModel) {
        cachedHome = home
        // The cache updates at once, while the save runs on Anko's background executor.
        doAsync {
            homeRepository.setHome(home)
        }
    }

    override fun start() {
        startSubscription()
    }

    override fun stop() {
        disposeSubscription()
    }

    fun disposeSubscription() =
        synchronized(lock) {
            disposable
                ?.dispose()
        }

    fun startSubscription() {
        synchronized(lock) {
            disposable
                ?.dispose()

            // Any earlier subscription is disposed first, so a restart never leaves two writers to
            // cachedHome; retry() resubscribes after an upstream error.
            disposable = observeSelectedHome()
                .retry()
                .observeOn(Schedulers.computation())
                .subscribeOn(Schedulers.computation())
                .subscribe(
                    { optionalHome -> cachedHome = optionalHome.value },
                    { error -> Snitcher.getInstance().logException(error) }
                )
        }
    }
}

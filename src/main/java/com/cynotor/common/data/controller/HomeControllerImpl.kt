/*
 * Keeps the local home repository in step with the server. syncAll reads the user's home ids,
 * fetches each home's details in parallel, restores the user's order and saves the whole list.
 * refreshHome fetches and saves just one home. Both share one ongoing-process handler, and
 * observeHome attaches a refresh operation that runs syncAll.
 */
package com.cynotor.common.data.controller

import android.util.Log

import com.cynotor.android.utils.Snitcher
import com.cynotor.common.data.api.model.home.HomeEntity
import com.cynotor.common.data.api.model.home.UserEntity
import com.cynotor.common.data.api.model.home.toHomeModel
import com.cynotor.common.data.api.service.HomesDetailsApiService
import com.cynotor.common.data.api.service.HomesMeApiService
import com.cynotor.common.data.handler.OngoingProcessHandler
import com.cynotor.common.data.handler.wrapWithOngoingProcess
import com.cynotor.common.data.repository.HomeRepository
import com.cynotor.common.domain.controller.HomeController
import com.cynotor.common.domain.model.home.HomeModel
import com.cynotor.common.domain.operation.RetryCompletableRefCountOperation
import com.cynotor.common.domain.operation.withSideDisposable

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * Caps how many home detail requests run at once during a sync.
 */
private const val MAX_PARALLEL_REQUESTS = 6

private const val REFRESH_RETRY_DELAY_IN_SEC = 15L

class HomeControllerImpl(
    private val detailsApi: HomesDetailsApiService,
    private val meApi: HomesMeApiService,
    private val repository: com.cynotor.common.data.repository.HomeRepository
) : HomeController {

    /**
     * Built with a 15 second delay, a full sync as its action and a debug log callback.
     * observeHome attaches it to each home stream.
     */
    private var refreshOnceOperation = RetryCompletableRefCountOperation(REFRESH_RETRY_DELAY_IN_SEC, TimeUnit.SECONDS,
            { refreshHomes() },
            { Snitcher.getInstance().log(Log.DEBUG, "HomesController", "Homes - updated: $it") })
    private val ongoingProcessHandler = OngoingProcessHandler()

    private fun getHomeModel(homeId: Int): Single<HomeModel> {
        return detailsApi.getHome(homeId)
                .map(HomeEntity::toHomeModel)
    }

    /**
     * Each fetch runs on the io scheduler, so up to six requests overlap and results arrive in any
     * order. The selector stores each home's details in its wrapper. With delayErrors set to true,
     * a failure waits until the other fetches end and then fails toList and the sync. An empty id
     * list yields an empty list.
     */
    private fun fetchDetailsForWrappers(homes: Single<List<HomeWrapper>>): Single<List<HomeWrapper>> {
        return homes.flattenAsObservable { flowable -> flowable }
                .flatMap(
                    { wrapper -> fetchHomeDetails(wrapper) },
                    { wrapper, details -> attachDetails(wrapper, details) },
                    true,
                    MAX_PARALLEL_REQUESTS
                ).toList()
    }

    private fun getUserHomeIds(): Single<List<Int>> {
        return meApi.getMe()
                .map(::extractHomeIds)
    }

    private fun sortAndUnwrapHomes(wrappers: Single<List<HomeWrapper>>): Single<List<HomeModel>> {
        return wrappers.map(::sortHomesByIndex)
    }

    private fun mapToWrappers(ids: Single<List<Int>>): Single<List<HomeWrapper>> {
        return ids.map(::wrapHomeIds)
    }

    /**
     * On success the home is saved and no value is emitted. An error is logged and still passed on
     * to the subscriber.
     */
    override fun refreshHome(homeId: Int): Completable {
        return getHomeModel(homeId)
                .doOnSuccess { home -> saveHome(home) }
                .doOnError(::logError)
                .ignoreElement()
                .wrapWithOngoingProcess(ongoingProcessHandler)
    }

    /**
     * The mapping expects the repository to emit a home for this id, and a null would end the
     * stream with an error.
     */
    override fun observeHome(homeId: Int): Observable<HomeModel> {
        return repository.observeHome(homeId).map { home -> home!! }.withSideDisposable(refreshOnceOperation)
    }

    private fun saveHome(home: HomeModel) {
        repository.setHome(home)
    }

    private fun saveHomes(homes: List<HomeModel>) {
        repository.setHomes(homes)
    }

    /**
     * Example: the user record lists homes 42 and 7, giving wrappers (42, 0) and (7, 1). If 7's
     * details arrive first, sorting by index restores the order 42, 7 before saving.
     */
    override fun syncAll(): Completable {
        return mapToWrappers(getUserHomeIds())
                .let(::fetchDetailsForWrappers)
                .let(::sortAndUnwrapHomes)
                .doOnSuccess(::saveHomes)
                .doOnError(::logSyncError)
                .ignoreElement()
                .wrapWithOngoingProcess(ongoingProcessHandler)
    }

    private fun refreshHomes() = syncAll()

    private fun fetchHomeDetails(wrapper: HomeWrapper): Observable<HomeModel> {
        return getHomeModel(wrapper.id).toObservable().subscribeOn(Schedulers.io())
    }

    companion object {
        private fun logError(t: Throwable) {
            Snitcher.getInstance().logException(t)
        }

        private fun logSyncError(t: Throwable) {
            Snitcher.getInstance().logException(t)
        }

        private fun extractHomeIds(meEntity: UserEntity): List<Int> {
            return meEntity.homes.map { it.id }
        }

        /**
         * Every wrapper has a home here, because any failed fetch fails the list before this map
         * runs.
         */
        private fun sortHomesByIndex(homeList: List<HomeWrapper>): List<HomeModel> {
            return homeList.sortedBy { it.index }.map { it.home!! }
        }

        private fun wrapHomeIds(homes: List<Int>): List<HomeWrapper> {
            return homes.mapIndexed { index, homeId -> HomeWrapper(homeId, index) }
        }

        private fun attachDetails(wrapper: HomeWrapper, details: HomeModel): HomeWrapper {
            wrapper.home = details
            return wrapper
        }
    }

    /**
     * home starts null and is filled by attachDetails once its fetch succeeds. index is the home's
     * position in the user record.
     */
    internal data class HomeWrapper(val id: Int, val index: Int, var home: HomeModel? = null)
}

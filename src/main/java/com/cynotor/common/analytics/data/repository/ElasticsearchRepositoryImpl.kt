/*
 * Sends analytics events to an Elasticsearch logging service, enriched with the app, the
 * environment, recent log details and the user's identity. The constructor subscribes to the user
 * and consent streams and caches their latest values in BehaviorSubjects. sendEvent takes the
 * first cached consent value and, only when it is true, reads the cached user and posts the merged
 * map. clear disposes those subscriptions, after which the cached values stop updating.
 */
package com.cynotor.common.analytics.data.repository

import com.cynotor.common.analytics.data.api.ElasticsearchApiService
import com.cynotor.common.analytics.domain.repository.ElasticsearchEvent
import com.cynotor.common.analytics.domain.repository.ElasticsearchRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import java.time.Clock

private const val TADO_ANDROID_APP_NAME = "android"

internal class ElasticsearchRepositoryImpl(private val elasticsearchApiService: ElasticsearchApiService,
                                           private val getEnvironment: () -> String,
                                           currentUserObservable: Observable<CurrentUser>,
                                           gdprConsentObservable: Observable<Boolean>,
                                           clock: Clock) :
        ElasticsearchRepository {
    /**
     * These subjects hold the latest emitted value, so each send reads the current user and
     * consent; until a value arrives, firstOrError waits rather than failing.
     */
    private val currentUser: BehaviorSubject<CurrentUser> = BehaviorSubject.create()
    private val gdprConsent: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val disposeBag: CompositeDisposable
    private val elasticsearchLogDetails: ElasticsearchLogDetails = ElasticsearchLogDetails(
            MAX_NUMBER_OF_LOG_DETAILS,
            clock)

    init {
        disposeBag = CompositeDisposable(
                currentUserObservable.subscribe(::setCurrentUser),
                gdprConsentObservable.subscribe(::setGdprConsent),
        )
    }

    override fun logDetail(detail: String) {
        elasticsearchLogDetails.addDetail(detail)
    }

    override fun clear() {
        disposeBag.dispose()
    }

    override fun sendEvent(event: ElasticsearchEvent): Completable {
        // The map is built when sendEvent is called, not when the Completable is subscribed. In
        // map addition later keys win, so event.data can override app, env and msg, while details
        // always overrides event.data.
        val eventDataWithDetails: Map<String, Any?> =
                (
                        mapOf("app" to TADO_ANDROID_APP_NAME, "env" to getEnvironment.invoke())
                              + mapOf("msg" to event.message)
                              + event.data
                              + (mapOf("details" to elasticsearchLogDetails.formatDetails()))
                        )
        return gdprConsent
            .firstOrError()
            .flatMapCompletable { sendIfConsented(eventDataWithDetails, it) }
    }

    private fun setCurrentUser(currentUser: CurrentUser) {
        this.currentUser.onNext(currentUser)
    }

    private fun setGdprConsent(gdprConsent: Boolean) {
        this.gdprConsent.onNext(gdprConsent)
    }

    private fun sendIfConsented(eventData: Map<String, Any?>, consented: Boolean) =
            if (consented) sendEventForUser(eventData) else Completable.complete()

    private fun sendEventForUser(eventData: Map<String, Any?>) = currentUser
        .firstOrError()
        .map(::userDataOf)
        .flatMapCompletable { postEventData(eventData, it) }

    /**
     * User keys are added last, so they override event keys with the same name.
     */
    private fun postEventData(eventData: Map<String, Any?>, userData: Map<String, Any?>) =
            elasticsearchApiService.logEvent(eventData + userData)

    private fun userDataOf(currentUser: CurrentUser) =
            mapOf("mdc.user" to currentUser.email, "mdc.home" to currentUser.homeId)

    private companion object {
        const val MAX_NUMBER_OF_LOG_DETAILS = 100
    }
}

/*
 * Contract for Elasticsearch logging, where sendEvent returns an RxJava Completable that signals
 * completion or error.
 */
package com.cynotor.common.analytics.domain.repository

import com.cynotor.common.domain.repository.Repository
import io.reactivex.Completable

interface ElasticsearchRepository : Repository {
    fun logDetail(detail: String)
    fun sendEvent(event: ElasticsearchEvent): Completable
}

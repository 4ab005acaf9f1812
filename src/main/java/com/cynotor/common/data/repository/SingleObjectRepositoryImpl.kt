/*
 * Base repository for one optional object held in a BehaviorSubject; clear emits an Optional
 * holding null to its observers.
 */
package com.cynotor.common.data.repository

import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.model.optionalOf
import com.cynotor.common.domain.repository.SingleObjectRepository
import io.reactivex.subjects.BehaviorSubject

open class SingleObjectRepositoryImpl<T> : SingleObjectRepository<T> {

    private lateinit var subject: BehaviorSubject<Optional<T?>>
    private var lastData: Optional<T?>? = null

    override fun clear() {
        subject.onNext(optionalOf(null))
    }
}

package com.cynotor.common.data.repository

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicInteger

/**
 * Implements `observe` using an Rx BehaviorSubject, and allows the value to be set synchronously.
 *
 * Useful for when we need synchronous and asynchronous access to reactive content.
 * Observable version is used to allow multiple subscribers.
 */
open class ReactiveDataPublisher<T : Any>(
  defaultValue: T,
  private val onSubscribeCallback: (() -> Unit)? = null,
  private val onIdleCallback: (() -> Unit)? = null
) : IReactiveDataPublisher<T> {

  /**
   * The subject starts with defaultValue and only ever receives non-null onNext values, so
   * getValue() always has a value to return.
   */
  private val publisher = BehaviorSubject.createDefault(defaultValue)
  /**
   * Atomic because subscriptions and disposals may happen on different threads.
   */
  private val activeSubscribers = AtomicInteger(0)

  override fun publish(value: T) {
    publisher.onNext(value)
  }

  override val value: T
    get() = publisher.value!!

  /**
   * Each subscription is counted on subscribe and uncounted on dispose. For example, two subscribe
   * (count 2), one disposes (1, no idle), then the other disposes (0, onIdleCallback runs).
   */
  override fun observe(): Observable<T> = publisher.doOnSubscribe {
    incrementSubscribers()
  }.doOnDispose {
    decrementSubscribers()
  }

  private fun decrementSubscribers() {
    val subscribers = activeSubscribers.decrementAndGet()
    if (subscribers == 0) {
      onIdleCallback?.invoke()
    }
  }

  /**
   * onSubscribeCallback runs on every subscription, not just the first.
   */
  private fun incrementSubscribers() {
    activeSubscribers.incrementAndGet()
    onSubscribeCallback?.invoke()
  }
}

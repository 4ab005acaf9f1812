/*
 * An Event that also carries a payload of any type.
 */
package com.cynotor.common.domain.model

class EventWithData<T>(val payload: T) : Event()

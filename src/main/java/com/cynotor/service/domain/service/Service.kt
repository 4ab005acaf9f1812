/*
 * Declares a contract for something that can be started and later stopped.
 */
package com.cynotor.service.domain.service

interface Service {
    fun start(): Unit

    fun stop(): Unit
}

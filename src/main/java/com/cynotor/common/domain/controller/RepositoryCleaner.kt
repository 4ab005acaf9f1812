/*
 * Contract for wiping stored data and reporting completion through a callback.
 */
package com.cynotor.common.domain.controller

interface RepositoryCleaner {
    fun clearAll(onFinished: () -> Unit)
}

/*
 * Caches AutoCloseable values by string key, creating missing ones from per-key factories and
 * closing every cached value on clear.
 */
package com.cynotor.webview.domain.repository

import com.cynotor.common.domain.repository.Repository

import java.util.concurrent.ConcurrentHashMap

open class CacheRepository<T : AutoCloseable, CONTEXT>(
    private val valueFactories: () -> Map<String, FallbackValueFactory<T, CONTEXT>>,
    private val clearExecutor: ClearExecutor,
) : Repository {

    private val cache = ConcurrentHashMap<String, T>()

    override fun clear() {
        // Copies the values first, then empties the map, then closes each copy, ignoring any close
        // errors.
        clearExecutor.executeClear {
            // close all
            val values = ArrayList(cache.values)
            cache.clear()
            values.forEach {
                runCatching { it.close() }
            }
        }.subscribe()
    }

    open fun put(key: String, value: T) {
        cache[key] = value
    }

    open fun getOrCreate(key: String, context: CONTEXT): T? {
        // Runs atomically per key: an existing value is kept, otherwise that key's factory is
        // called, and a null result stores nothing.
        return cache.compute(key) { k, v ->
            v ?: valueFactories()[k]?.create(context)
        }
    }

    open fun contains(key: String): Boolean {
        return cache.containsKey(key)
    }

    open fun remove(key: String): T? {
        return cache.remove(key)
    }

}

/*
 * Stores nullable strings by key; load may return null.
 */
package com.cynotor.webview.domain.repository

interface SharedStorageRepository {
    fun save(key: String, data: String?)
    fun load(key: String): String?
    fun delete(key: String)
}

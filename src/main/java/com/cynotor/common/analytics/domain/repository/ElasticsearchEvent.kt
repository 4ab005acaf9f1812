/*
 * Immutable Elasticsearch event: a message plus a map of non-null values.
 */
package com.cynotor.common.analytics.domain.repository

data class ElasticsearchEvent(
    val message: String,
    val data: Map<String, Any>
)

/*
 * File-private room limits: 1000*60*60*6 = 21,600,000 ms, and six parallel requests.
 */
package com.cynotor.common.domain.controller

private const val ROOMS_COLLECTION_MAX_AGE_IN_MS = 1000 * 60 * 60 * 6 // 6 hours
private const val MAX_PARALLEL_REQUESTS = 6

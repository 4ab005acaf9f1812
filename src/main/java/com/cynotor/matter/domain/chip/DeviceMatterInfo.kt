/*
 * Pairs an endpoint number with its device types and its server and client clusters.
 */
package com.cynotor.matter.domain.chip

data class DeviceMatterInfo(
    val endpoint: Int,
    val types: List<Long>,
    val serverClusters: List<Any>,
    val clientClusters: List<Any>,
)

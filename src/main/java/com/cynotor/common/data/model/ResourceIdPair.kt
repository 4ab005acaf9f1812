/*
 * Holds two mutable integer values, res1 and res2, as a data class.
 */
package com.cynotor.common.data.model

data class ResourceIdPair(
    var res1: Int,
    var res2: Int
)

/*
 * Wraps a nullable list of ErrorEntity items, so a missing list stays distinct from an empty one.
 */
package com.cynotor.common.data.api.model

data class ErrorsEntity(

    val errors: List<ErrorEntity>?
)

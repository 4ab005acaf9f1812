/*
 * Holds one error's code and title, either of which may be null.
 */
package com.cynotor.common.data.api.model

data class ErrorEntity(

    val code: String?,

    val title: String?)

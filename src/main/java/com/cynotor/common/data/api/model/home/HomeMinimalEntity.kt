/*
 * Serializable home reference that holds only a private id and name.
 */
package com.cynotor.common.data.api.model.home

import java.io.Serializable

data class HomeMinimalEntity(
    private val id: Int,
    private val name: String
) : Serializable

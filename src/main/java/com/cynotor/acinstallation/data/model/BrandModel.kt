/*
 * Brand data held by the app layer, with nullable id and name.
 */
package com.cynotor.acinstallation.data.model

data class BrandModel(
    val id: Int?,
    val name: String?
)

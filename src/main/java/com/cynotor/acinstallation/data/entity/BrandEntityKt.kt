/*
 * Copies a brand entity's id and name, nulls included, into a BrandModel.
 */
package com.cynotor.acinstallation.data.entity

import com.cynotor.acinstallation.data.model.BrandModel

fun BrandEntity.toBrandModel() = BrandModel(
    id = this.id,
    name = this.name
)

/*
 * Builds a Manufacturer from a brand model, passing the id first and then the name.
 */
package com.cynotor.acinstallation.data.model

import com.cynotor.android.rest.model.installation.Manufacturer

fun BrandModel.toManufacturer() = Manufacturer(
    this.id,
    this.name
)

package com.cynotor.common.data.repository

import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.model.home.HomeModel

/** Adds the entry to the homes map, replacing a home with the same id. */
internal infix fun Optional<Map<Int, HomeModel>>?.addHome(newEntry: Pair<Int, HomeModel>): Optional<Map<Int, HomeModel>> {
    // A null receiver or unloaded value starts from an empty map.
    val mutable = this?.value ?: emptyMap()
    // Map plus pair builds a new map, leaving the previous emission unchanged.
    return Optional(mutable + newEntry)
}

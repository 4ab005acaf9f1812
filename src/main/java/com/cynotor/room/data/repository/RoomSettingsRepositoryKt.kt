package com.cynotor.room.data.repository

// Returns a copy of the map (an empty one when null) with the entry added
internal fun <K, V> Map<K, V>?.addEntry(entry: Pair<K, V>): Map<K, V> = (this ?: emptyMap()) + entry

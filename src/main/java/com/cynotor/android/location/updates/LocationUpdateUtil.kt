package com.cynotor.android.location.updates

// Drops everything up to the first space and returns the comma-separated ids sorted numerically.
internal fun LocationUpdateUtil.normalizeIdList(s: String): String {
    // Without a space, indexOf gives -1, so the whole string is kept.
    val sublist = s.substring(s.indexOf(" ") + 1)
    // Example: "ids 10,3,2" gives "2,3,10". Empty or non-numeric entries throw
    // NumberFormatException.
    val ids = sublist.split(",").map { it.toInt() }.sorted().map { "$it" }
    return ids.joinToString(",")
}

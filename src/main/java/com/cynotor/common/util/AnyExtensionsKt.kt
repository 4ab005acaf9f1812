package com.cynotor.common.util

/** Tag for logging; anonymous classes have an empty simple name, so their full class name is used instead. */
fun Any.logTag(): String = when (javaClass.isAnonymousClass) {
    // Nested and anonymous classes get names like Outer$1 here.
    true -> javaClass.name
    else -> javaClass.simpleName
}

/**
 * A tag naming the receiver's class, e.g. for fragment transactions; on a companion object it names
 * the class that holds the companion.
 */
fun Any.tag(): String = javaClass.enclosingClass
    ?.takeIf { javaClass.simpleName == "Companion" }
    ?.simpleName
    ?: logTag()

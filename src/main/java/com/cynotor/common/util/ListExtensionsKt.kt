/*
 * Returns the first element that is an instance of type, or null if there is none.
 */
package com.cynotor.common.util

fun <T: Any> List<*>.findFirstInstance(type: Class<T>): T? {
    forEach {
        if (type.isInstance(it)) {
            return it as T
        }
    }
    return null
}

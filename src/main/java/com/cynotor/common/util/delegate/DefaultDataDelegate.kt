/*
 * DataDelegate implementation holding a private nullable data value, initially null.
 */
package com.cynotor.common.util.delegate

class DefaultDataDelegate<T>() : DataDelegate<T> {

    private var data: T? = null

}

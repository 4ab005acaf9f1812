/*
 * Base contract whose single clear() lets every implementing store be reset the same way.
 */
package com.cynotor.common.domain.repository

interface Repository {
    fun clear()
}

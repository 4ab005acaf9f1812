/*
 * Raises to the power n through Double and truncates, so 2.power(-1) gives 0.
 */
package com.cynotor.common.util

import kotlin.math.pow

fun Int.power(n: Int) = this.toDouble().pow(n).toInt()

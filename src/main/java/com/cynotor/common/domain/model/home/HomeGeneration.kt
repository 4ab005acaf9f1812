/*
 * Home generation: pre-LineX, LineX, or UNKNOWN.
 */
package com.cynotor.common.domain.model.home

enum class HomeGeneration {
    PRE_LINE_X,
    LINE_X,
    UNKNOWN
}

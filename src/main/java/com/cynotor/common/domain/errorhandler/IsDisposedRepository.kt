/*
 * Read-only view of whether a retried upstream has already been disposed.
 */
package com.cynotor.common.domain.errorhandler

interface IsDisposedRepository {

    val isDisposed: Boolean
}

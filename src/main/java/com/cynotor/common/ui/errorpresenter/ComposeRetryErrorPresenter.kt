/*
 * Marker interface with no members, implemented by the Compose error dialog presenter.
 */
package com.cynotor.common.ui.errorpresenter

interface ComposeRetryErrorPresenter {
}

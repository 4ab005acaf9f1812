/*
 * Marker interface with no members, implemented by both error dialog presenters.
 */
package com.cynotor.common.ui.errorpresenter

interface RetryErrorPresenter

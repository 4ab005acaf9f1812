/*
 * Marker interface with no members, implemented by GenericRetryDialogBuilder.
 */
package com.cynotor.common.ui.dialogs

interface DialogBuilder

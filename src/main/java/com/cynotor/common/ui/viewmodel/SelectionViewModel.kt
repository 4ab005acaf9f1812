/*
 * Marker interface with no members, generic over the type S.
 */
package com.cynotor.common.ui.viewmodel

interface SelectionViewModel<S>

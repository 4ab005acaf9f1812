/*
 * Declares a generic interface with no members of its own.
 */
package com.cynotor.common.ui.viewmodel

interface QueryViewModel<T>

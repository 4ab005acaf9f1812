/*
 * Holds a file-private constant equal to -1, visible only inside this file.
 */
package com.cynotor.common.domain.interactor

private const val HOME_ID_NOT_SET_CONSTANT = -1

/*
 * Singleton object with no members declared.
 */
package com.cynotor.common.util.delegate

object NullableFragmentArgumentDelegate

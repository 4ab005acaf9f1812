/*
 * IllegalStateException with a fixed message for when no home is selected.
 */
package com.cynotor.common.data.repository

class NoHomeSelectedException : IllegalStateException("No home selected.")

/*
 * Empty abstract base class with no members for subclasses to inherit.
 */
package com.cynotor.android.utils;

public abstract class AbstractUtilsBase {
}

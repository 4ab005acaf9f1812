/*
 * An empty abstract class with no members, usable only as a supertype.
 */
package com.cynotor.common.util;

public abstract class UtilBase {
}

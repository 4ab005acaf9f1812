/*
 * An empty interface, so implementers gain a shared type but no methods.
 */
package com.cynotor.android.report.model;

public interface DisplayValue {
}

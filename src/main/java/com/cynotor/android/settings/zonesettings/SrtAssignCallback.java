/*
 * Empty marker interface with no methods; implementing it adds no behaviour.
 */
package com.cynotor.android.settings.zonesettings;

public interface SrtAssignCallback {

}

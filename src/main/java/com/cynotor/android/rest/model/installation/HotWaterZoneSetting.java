/*
 * A distinct subclass with no members beyond those of GenericZoneSetting.
 */
package com.cynotor.android.rest.model.installation;

public class HotWaterZoneSetting extends GenericZoneSetting {
}

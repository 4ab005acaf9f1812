/*
 * Pairs a ZoneSetting with its OverlayTerminationCondition in a mutable bean; both are null until
 * the setters or a deserializer fill them.
 */
package com.cynotor.android.rest.model;

public class ZoneOverlay {
  private ZoneSetting setting;
  private OverlayTerminationCondition termination;

  public ZoneSetting getSetting() {
    return setting;
  }

  public void setSetting(ZoneSetting setting) {
    this.setting = setting;
  }

  public OverlayTerminationCondition getTermination() {
    return termination;
  }

  public void setTermination(OverlayTerminationCondition termination) {
    this.termination = termination;
  }
}

package com.cynotor.android.rest.model;

/**
 * How an overlay ends, by the name of its overlay type (MANUAL, TIMER, ...).
 */
public class OverlayTerminationCondition {
  private final String type;

  public OverlayTerminationCondition(String type) {
    this.type = type;
  }

  public String getType() {
    return type;
  }
}

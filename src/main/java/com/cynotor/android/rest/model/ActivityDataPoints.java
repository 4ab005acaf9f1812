/*
 * Mutable holder for the heating power reading, the only activity data point it carries.
 */
package com.cynotor.android.rest.model;

public class ActivityDataPoints {
  private ActivityDataPoint heatingPower;

  public ActivityDataPoint getHeatingPower() {
    return heatingPower;
  }

  public void setHeatingPower(ActivityDataPoint heatingPower) {
    this.heatingPower = heatingPower;
  }
}

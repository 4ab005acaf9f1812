/*
 * Mutable holder for one activity reading: a type, a timestamp string and a percentage, each with
 * a getter and setter.
 */
package com.cynotor.android.rest.model;

public class ActivityDataPoint {
  private String type;
  private String timestamp;
  /**
   * A boxed Float, so it is null until set.
   */
  private Float percentage;

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(String timestamp) {
    this.timestamp = timestamp;
  }

  public Float getPercentage() {
    return percentage;
  }

  public void setPercentage(Float percentage) {
    this.percentage = percentage;
  }
}

/*
 * Mutable holder for an open window event: its detection and expiry times as strings, and its
 * total and remaining durations in whole seconds.
 */
package com.cynotor.android.rest.model;

public class OpenWindow {
  private String detectedTime;
  /**
   * A primitive int defaults to 0 when unset, so 0 cannot be told apart from a missing value.
   */
  private int durationInSeconds;
  private String expiry;
  private int remainingTimeInSeconds;

  public String getDetectedTime() {
    return detectedTime;
  }

  public void setDetectedTime(String detectedTime) {
    this.detectedTime = detectedTime;
  }

  public int getDurationInSeconds() {
    return durationInSeconds;
  }

  public void setDurationInSeconds(int durationInSeconds) {
    this.durationInSeconds = durationInSeconds;
  }

  public String getExpiry() {
    return expiry;
  }

  public void setExpiry(String expiry) {
    this.expiry = expiry;
  }

  public int getRemainingTimeInSeconds() {
    return remainingTimeInSeconds;
  }

  public void setRemainingTimeInSeconds(int remainingTimeInSeconds) {
    this.remainingTimeInSeconds = remainingTimeInSeconds;
  }
}

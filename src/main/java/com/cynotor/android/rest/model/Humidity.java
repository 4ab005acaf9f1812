package com.cynotor.android.rest.model;

/**
 * A relative humidity reading, as the raw percentage the server sends (e.g. 45.3).
 */
public class Humidity {
  private final float percentage;

  public Humidity(float percentage) {
    this.percentage = percentage;
  }

  public float getPercentage() {
    return percentage;
  }
}

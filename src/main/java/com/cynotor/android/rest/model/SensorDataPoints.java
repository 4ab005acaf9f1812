/*
 * Holds a zone's inside temperature and humidity readings, one SensorDataPoint each; either is
 * null until set, so readers must check both.
 */
package com.cynotor.android.rest.model;

public class SensorDataPoints {
  private SensorDataPoint insideTemperature;
  private SensorDataPoint humidity;

  public SensorDataPoint getInsideTemperature() {
    return insideTemperature;
  }

  public void setInsideTemperature(SensorDataPoint insideTemperature) {
    this.insideTemperature = insideTemperature;
  }

  public SensorDataPoint getHumidity() {
    return humidity;
  }

  public void setHumidity(SensorDataPoint humidity) {
    this.humidity = humidity;
  }
}

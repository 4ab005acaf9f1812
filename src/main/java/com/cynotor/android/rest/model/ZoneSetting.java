/*
 * A mutable bean whose values, apart from the temperature, are plain strings. Nothing here checks
 * a value, so any spelling the backend sends is stored and returned as it is.
 */
package com.cynotor.android.rest.model;

/**
 * A zone setting with its values as the names the backend uses (type HEATING, power ON, ...).
 */
public class ZoneSetting {
  private String type;
  private String power;
  /**
   * The one typed value: a Temperature holds both units, so readers can take either one without
   * converting.
   */
  private Temperature temperature;
  private String mode;
  private String fanSpeed;
  /**
   * Independent of verticalSwing and horizontalSwing; setting one leaves the other two unchanged.
   */
  private String swing;
  private String fanLevel;
  private String verticalSwing;
  private String horizontalSwing;
  private String light;

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getPower() {
    return power;
  }

  public void setPower(String power) {
    this.power = power;
  }

  public Temperature getTemperature() {
    return temperature;
  }

  public void setTemperature(Temperature temperature) {
    this.temperature = temperature;
  }

  public String getMode() {
    return mode;
  }

  public void setMode(String mode) {
    this.mode = mode;
  }

  public String getFanSpeed() {
    return fanSpeed;
  }

  public void setFanSpeed(String fanSpeed) {
    this.fanSpeed = fanSpeed;
  }

  public String getSwing() {
    return swing;
  }

  public void setSwing(String swing) {
    this.swing = swing;
  }

  public String getFanLevel() {
    return fanLevel;
  }

  /**
   * Writes the fanLevel field that getFanLevel reads.
   */
  public void setFanLevels(String fanLevel) {
    this.fanLevel = fanLevel;
  }

  public String getVerticalSwing() {
    return verticalSwing;
  }

  public void setVerticalSwing(String verticalSwing) {
    this.verticalSwing = verticalSwing;
  }

  public String getHorizontalSwing() {
    return horizontalSwing;
  }

  public void setHorizontalSwing(String horizontalSwing) {
    this.horizontalSwing = horizontalSwing;
  }

  public String getLight() {
    return light;
  }

  public void setLight(String light) {
    this.light = light;
  }
}

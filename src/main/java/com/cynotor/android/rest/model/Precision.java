/*
 * Holds one precision value for Celsius and one for Fahrenheit, set separately; neither is
 * computed from the other.
 */
package com.cynotor.android.rest.model;

public class Precision {
  private float celsius;
  private float fahrenheit;

  public float getCelsius() {
    return celsius;
  }

  public void setCelsius(float celsius) {
    this.celsius = celsius;
  }

  public float getFahrenheit() {
    return fahrenheit;
  }

  public void setFahrenheit(float fahrenheit) {
    this.fahrenheit = fahrenheit;
  }
}

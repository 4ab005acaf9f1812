/*
 * A single sensor reading as a mutable bean: a type and a timestamp string, plus a percentage or a
 * temperature in both units and a precision. Each number is a boxed Float, so a value the reading
 * does not carry stays null rather than 0.
 */
package com.cynotor.android.rest.model;

public class SensorDataPoint {
  private String type;
  private String timestamp;
  /**
   * Null for readings without a percentage; unboxing it to float without a check throws.
   */
  private Float percentage;
  private Float celsius;
  private Float fahrenheit;
  private Precision precision;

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

  public Float getCelsius() {
    return celsius;
  }

  public void setCelsius(Float celsius) {
    this.celsius = celsius;
  }

  public Float getFahrenheit() {
    return fahrenheit;
  }

  public void setFahrenheit(Float fahrenheit) {
    this.fahrenheit = fahrenheit;
  }

  public Precision getPrecision() {
    return precision;
  }

  public void setPrecision(Precision precision) {
    this.precision = precision;
  }
}

package com.cynotor.android.rest.model;

/**
 * A temperature in both units; each factory computes the other unit from the one given.
 */
public class Temperature {
  private final float celsius;
  private final float fahrenheit;

  private Temperature(float celsius, float fahrenheit) {
    this.celsius = celsius;
    this.fahrenheit = fahrenheit;
  }

  public static Temperature fromCelsius(float celsius) {
    return new Temperature(celsius, celsius * 9f / 5f + 32f);
  }

  public static Temperature fromFahrenheit(float fahrenheit) {
    return new Temperature((fahrenheit - 32f) * 5f / 9f, fahrenheit);
  }

  public float getCelsius() {
    return celsius;
  }

  public float getFahrenheit() {
    return fahrenheit;
  }
}

/*
 * One zone's whole state as a single mutable object graph: its id, mode, geolocation override
 * flag, the setting in effect, any overlay, a link, an open-window state, and sensor and activity
 * data points. Every field is a reference type and stays null until it is set. Callers therefore
 * have to check each part before they use it.
 */
package com.cynotor.android.rest.model;

public class ZoneState {
  private Integer id;
  private com.cynotor.common.data.model.TadoModeEnum tadoMode;
  /**
   * Boxed, so an absent value is null and differs from false; unboxing it without a check throws.
   */
  private Boolean geolocationOverride;
  private ZoneSetting setting;
  /**
   * The overlay carries its own ZoneSetting, separate from setting above; this bean does not keep
   * the two in step.
   */
  private ZoneOverlay overlay;
  private Link link;
  private OpenWindow openWindow;
  private SensorDataPoints sensorDataPoints;
  private ActivityDataPoints activityDataPoints;

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public com.cynotor.common.data.model.TadoModeEnum getTadoMode() {
    return tadoMode;
  }

  public void setTadoMode(com.cynotor.common.data.model.TadoModeEnum tadoMode) {
    this.tadoMode = tadoMode;
  }

  public Boolean getGeolocationOverride() {
    return geolocationOverride;
  }

  public void setGeolocationOverride(Boolean geolocationOverride) {
    this.geolocationOverride = geolocationOverride;
  }

  public ZoneSetting getSetting() {
    return setting;
  }

  public void setSetting(ZoneSetting setting) {
    this.setting = setting;
  }

  public ZoneOverlay getOverlay() {
    return overlay;
  }

  public void setOverlay(ZoneOverlay overlay) {
    this.overlay = overlay;
  }

  public Link getLink() {
    return link;
  }

  public void setLink(Link link) {
    this.link = link;
  }

  public OpenWindow getOpenWindow() {
    return openWindow;
  }

  public void setOpenWindow(OpenWindow openWindow) {
    this.openWindow = openWindow;
  }

  public SensorDataPoints getSensorDataPoints() {
    return sensorDataPoints;
  }

  public void setSensorDataPoints(SensorDataPoints sensorDataPoints) {
    this.sensorDataPoints = sensorDataPoints;
  }

  public ActivityDataPoints getActivityDataPoints() {
    return activityDataPoints;
  }

  public void setActivityDataPoints(ActivityDataPoints activityDataPoints) {
    this.activityDataPoints = activityDataPoints;
  }
}

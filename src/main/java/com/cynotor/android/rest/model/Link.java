/*
 * Mutable holder for a link's state as a plain string, and a reason carrying a code and a title.
 */
package com.cynotor.android.rest.model;

public class Link {
  private String state;
  private LinkReason reason;

  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

  public LinkReason getReason() {
    return reason;
  }

  public void setReason(LinkReason reason) {
    this.reason = reason;
  }
}

package com.cynotor.android.rest.model;

/**
 * A schedule block; start is its "HH:mm" start time as the server sends it.
 */
public class Block {
  private String start;

  public String getStart() {
    return start;
  }
}

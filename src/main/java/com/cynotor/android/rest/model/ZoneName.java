package com.cynotor.android.rest.model;

import wf.c_2;

/**
 * Holds one zone name, set once in the constructor and never changed.
 */
public class ZoneName {
  @wf.a_2
  @c_2("name")
  private final String mName;

  public ZoneName(String name) {
    mName = name;
  }

  public String getName() {
    return mName;
  }
}

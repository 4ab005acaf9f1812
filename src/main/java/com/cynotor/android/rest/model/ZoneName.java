/*
 * Immutable holder for a zone name, which Gson reads and writes under the JSON key "name".
 */
package com.cynotor.android.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ZoneName {
  @Expose
  @SerializedName("name")
  private final String mName;

  public ZoneName(String name) {
    mName = name;
  }

  public String getName() {
    return mName;
  }
}

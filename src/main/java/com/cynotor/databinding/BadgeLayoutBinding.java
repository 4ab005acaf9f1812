/*
 * Wraps a FrameLayout root that has no child views looked up by id, so bind only checks the root
 * for null and casts it.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class BadgeLayoutBinding implements ViewBinding {
  private FrameLayout rootView;

  private BadgeLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with the argument's name, and a root that is not a FrameLayout fails
    // at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new BadgeLayoutBinding((FrameLayout) rootView);
  }
}

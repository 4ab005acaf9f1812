/*
 * Binds a FrameLayout screen whose only required child is a FrameLayout with ID container; bind
 * throws a NullPointerException naming that ID when it is absent.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Provides access to the views of a binding file.
 */
public final class ActivityListManufacturerBinding implements ViewBinding {
  
  private FrameLayout rootView;

  /**
   * Declared FrameLayout, so the view with this ID must be one or the lookup's cast throws
   * ClassCastException.
   */
  public FrameLayout container;

  private ActivityListManufacturerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListManufacturerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Both root and container are FrameLayouts; the root cast fails for any other root type.
      return new ActivityListManufacturerBinding((FrameLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

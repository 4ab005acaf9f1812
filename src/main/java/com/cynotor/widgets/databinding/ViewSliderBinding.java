/*
 * Binds the slider layout by looking up three required children under a ConstraintLayout root and
 * keeping them, with the root, as fields. bind either returns a complete binding or throws naming
 * the first absent view.
 */
package com.cynotor.widgets.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for view_slider: the outer area, the control area inside it and its handle bar.
 */
public final class ViewSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout sliderControlArea;

  @NonNull
  public final View sliderHandleArea;

  @NonNull
  public final ConstraintLayout sliderOutterArea;

  private ViewSliderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout sliderControlArea, @NonNull View sliderHandleArea, @NonNull ConstraintLayout sliderOutterArea) {
    this.rootView = rootView;
    this.sliderControlArea = sliderControlArea;
    this.sliderHandleArea = sliderHandleArea;
    this.sliderOutterArea = sliderOutterArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSliderBinding bind(@NonNull View rootView) {
    // Stays set to the id last looked up, so the message after the block names the view that
    // failed.
    int id;
    missingId: {
      id = R.id.slider_control_area;
      ConstraintLayout sliderControlArea = ViewBindings.findChildViewById(rootView, id);
      if (sliderControlArea == null) {
        break missingId;
      }

      id = R.id.slider_handle_area;
      // Typed as plain View, so any view class with this id matches.
      View sliderHandleArea = ViewBindings.findChildViewById(rootView, id);
      if (sliderHandleArea == null) {
        break missingId;
      }

      id = R.id.slider_outter_area;
      ConstraintLayout sliderOutterArea = ViewBindings.findChildViewById(rootView, id);
      if (sliderOutterArea == null) {
        break missingId;
      }

      // This cast fails if the root is not a ConstraintLayout.
      return new ViewSliderBinding((ConstraintLayout) rootView, sliderControlArea, sliderHandleArea, sliderOutterArea);
    }
    // getResourceName gives the full name. For example, a missing slider_handle_area yields the
    // package-qualified form ending in id/slider_handle_area.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

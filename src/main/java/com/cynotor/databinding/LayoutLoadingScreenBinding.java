/*
 * Holds typed references to a loading screen's ConstraintLayout root, its progress indicator and
 * its logo image. bind requires both children, checking the indicator before the logo, and throws
 * a NullPointerException naming the first id it cannot find.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutLoadingScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final ImageView logo;

  private LayoutLoadingScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar loadingIndicator, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingScreenBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the error path with id still set to that
    // lookup's id.
    missingId: {
      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Casting assumes the root view is a ConstraintLayout.
      return new LayoutLoadingScreenBinding((ConstraintLayout) rootView, loadingIndicator, logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a RelativeLayout screen holding a toolbar and a FrameLayout fragment placeholder, throwing
 * a NullPointerException with the resource name of whichever of the two IDs is not found first.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Provides access to the views of a binding file.
 */
public final class ActivityCongratulationsBinding implements ViewBinding {
  
  private RelativeLayout rootView;

  public FrameLayout fragmentPlaceholder;

  public Toolbar toolbar;

  private ActivityCongratulationsBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout fragmentPlaceholder, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fragmentPlaceholder = fragmentPlaceholder;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCongratulationsBinding bind(@NonNull View rootView) {
    int id;
    // fragment_placeholder is checked before toolbar, so if both are missing only
    // fragment_placeholder is reported.
    missingId: {
      id = R.id.fragment_placeholder;
      FrameLayout fragmentPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlaceholder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Toolbar here is the androidx appcompat class, so a view with this ID of another Toolbar
      // type fails the cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ActivityCongratulationsBinding((RelativeLayout) rootView, fragmentPlaceholder, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the installation activity layout by id lookup, with no observation or rebinding. bind
 * searches under the given root for six required views in a fixed order. If it finds them all, it
 * wraps them, with the root cast to RelativeLayout, in one holder with final fields. The first
 * view it cannot find stops the search and raises a NullPointerException naming that id.
 */
package com.cynotor.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class ActivityInstallationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout fragmentPlaceholder;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Toolbar toolbar;

  private ActivityInstallationBinding(@NonNull RelativeLayout rootView, @NonNull Button backButton, @NonNull RelativeLayout bottomBar, @NonNull View divider, @NonNull FrameLayout fragmentPlaceholder, @NonNull Button nextButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomBar = bottomBar;
    this.divider = divider;
    this.fragmentPlaceholder = fragmentPlaceholder;
    this.nextButton = nextButton;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root view that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstallationBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the missing view.
    int id;
    // Breaking out of this labeled block skips the return and reaches the error path below.
    missingId: {
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fragment_placeholder;
      FrameLayout fragmentPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlaceholder == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a RelativeLayout.
      return new ActivityInstallationBinding((RelativeLayout) rootView, backButton, bottomBar, divider, fragmentPlaceholder, nextButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

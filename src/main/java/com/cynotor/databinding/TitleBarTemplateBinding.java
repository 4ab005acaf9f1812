/*
 * Holds typed references to a title bar template: a RelativeLayout root containing a title
 * TextView, a Toolbar and a username Spinner. bind looks them up by id in that order and stops at
 * the first one missing, throwing a NullPointerException that names its resource; only when all
 * three are found does it build the binding.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public final class TitleBarTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleBarTextview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Spinner usernameSpinner;

  private TitleBarTemplateBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleBarTextview, @NonNull Toolbar toolbar, @NonNull Spinner usernameSpinner) {
    this.rootView = rootView;
    this.titleBarTextview = titleBarTextview;
    this.toolbar = toolbar;
    this.usernameSpinner = usernameSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes just before its lookup, so a break always reports the view that
    // failed; if both the toolbar and the spinner are missing, only the toolbar is named.
    missingId: {
      id = R.id.title_bar_textview;
      TextView titleBarTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleBarTextview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.username_spinner;
      Spinner usernameSpinner = ViewBindings.findChildViewById(rootView, id);
      if (usernameSpinner == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new TitleBarTemplateBinding((RelativeLayout) rootView, titleBarTextview, toolbar, usernameSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.cynotor.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/**
 * View binding for the title bar: a title TextView, a Toolbar and a username Spinner under a
 * RelativeLayout root.
 */
public final class TitleBarTemplateBinding implements ViewBinding {

  private RelativeLayout rootView;

  public TextView titleBarTextview;

  public Toolbar toolbar;

  public Spinner usernameSpinner;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}

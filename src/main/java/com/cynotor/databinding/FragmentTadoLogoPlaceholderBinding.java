/*
 * Wraps a layout whose only held view is its FrameLayout root. The private constructor makes bind
 * the only way to create one.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import com.cynotor.R;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentTadoLogoPlaceholderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentTadoLogoPlaceholderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTadoLogoPlaceholderBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout throws ClassCastException here.
    return new FragmentTadoLogoPlaceholderBinding((FrameLayout) rootView);
  }
}

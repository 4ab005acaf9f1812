/*
 * Wraps a bare View root with no children looked up by id. bind rejects only a null root and
 * accepts a view of any class.
 */
package com.cynotor.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class DividerCommonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Public, so callers can wrap a view directly and skip the null check in bind.
   */
  public DividerCommonBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerCommonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DividerCommonBinding(rootView);
  }
}

/*
 * Holds the single typed handle of its layout, a FrameLayout, which a subclass passes through the
 * constructor; it declares no view-model variable or setter.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRoomsAndDevicesWebViewBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flRoomsAndDevicesWebView;

  public FragmentRoomsAndDevicesWebViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flRoomsAndDevicesWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRoomsAndDevicesWebView = flRoomsAndDevicesWebView;
  }
}

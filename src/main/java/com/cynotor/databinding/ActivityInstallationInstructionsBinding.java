/*
 * Declares the handle for the installation instructions activity layout, exposing one frame layout
 * container and no variables.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityInstallationInstructionsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * The container comes from slot 1 of the implementation's bindings array.
   */
  public ActivityInstallationInstructionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}

/*
 * Declares the handle for a dialog fragment layout. Its constraint layout root and inner frame
 * layout fragment container are both exposed as public fields, and it has no variables.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogFragmentTadowebviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout dialogFragment;

  @NonNull
  public final FrameLayout flFragmentContainer;

  /**
   * dialogFragment is the root view itself, taken from slot 0 of the implementation's bindings
   * array.
   */
  public DialogFragmentTadowebviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout dialogFragment, FrameLayout flFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogFragment = dialogFragment;
    this.flFragmentContainer = flFragmentContainer;
  }
}

/*
 * Base binding for a layout with one FrameLayout named content; it passes the binding component,
 * root and LiveData slot count to ViewDataBinding.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutRoundedBinding extends ViewDataBinding {
  public final FrameLayout content;

  public FrameLayoutRoundedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }
}

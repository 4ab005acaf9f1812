/*
 * Holds typed references to the views of the brand selection screen: a root container, a toolbar,
 * a title text and a frame that hosts a fragment. Callers reach these views without findViewById,
 * and a subclass supplies the binding logic.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySelectAcBrandBinding extends ViewDataBinding {
  public final ConstraintLayout clSelectAcBrandContainer;

  public final FrameLayout flSelectAcBrandFragmentContainer;

  public final Toolbar toolbarSelectAcBrand;

  public final TextView tvSelectAcBrandScreenTitle;

  /**
   * Only stores the views that the subclass hands in after mapping the layout. The base class
   * keeps the root view and the local field count.
   */
  public ActivitySelectAcBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSelectAcBrandContainer, FrameLayout flSelectAcBrandFragmentContainer,
      Toolbar toolbarSelectAcBrand, TextView tvSelectAcBrandScreenTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSelectAcBrandContainer = clSelectAcBrandContainer;
    this.flSelectAcBrandFragmentContainer = flSelectAcBrandFragmentContainer;
    this.toolbarSelectAcBrand = toolbarSelectAcBrand;
    this.tvSelectAcBrandScreenTitle = tvSelectAcBrandScreenTitle;
  }
}

/*
 * Declares the typed handle for the home activity layout. It exposes a compose view for a bottom
 * sheet and two frame layouts that host fragments, along with a view-model slot.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.cynotor.home.ui.viewmodel.HomeActivityViewModel;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView alexaBottomSheet;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout overlayFragmentContainer;

  /**
   * Stored by the implementation's setViewModel; this class declares no getter for it.
   */
  protected HomeActivityViewModel mViewModel;

  /**
   * The three views arrive from the implementation, which looks them up by id.
   */
  public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView alexaBottomSheet, FrameLayout fragmentContainer,
      FrameLayout overlayFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alexaBottomSheet = alexaBottomSheet;
    this.fragmentContainer = fragmentContainer;
    this.overlayFragmentContainer = overlayFragmentContainer;
  }

  public abstract void setViewModel(@Nullable HomeActivityViewModel viewModel);
}

/*
 * Declares the typed handle for the app onboarding activity layout. It exposes two required views,
 * a loading progress bar and an overlay image, plus a view-model slot that subclasses fill through
 * setViewModel and getViewModel reads back.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynotor.login.viewmodel.onboarding.AppOnBoardingActivityViewModel;

/**
 * Abstract, so the concrete implementation supplies setViewModel and the binding logic.
 */
public abstract class ActivityAppOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final ImageView loadingOverlay;

  /**
   * Set by the implementation's setViewModel and null until then, which is what getViewModel
   * returns.
   */
  protected AppOnBoardingActivityViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register.
   */
  public ActivityAppOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingIndicator, ImageView loadingOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicator = loadingIndicator;
    this.loadingOverlay = loadingOverlay;
  }

  public abstract void setViewModel(@Nullable AppOnBoardingActivityViewModel viewModel);

  @Nullable
  public AppOnBoardingActivityViewModel getViewModel() {
    return mViewModel;
  }
}

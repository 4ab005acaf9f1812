package com.cynotor.databinding;

import a7.a_2;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Holds the views of one onboarding page: feature image, text and button, rooted in a ScrollView.
 */
public final class FragmentOnboardingPageBinding implements a_2 {
  private ScrollView rootView;

  public Button buttonFeature;

  public ImageView imageFeature;

  public TextView textFeature;

  private FragmentOnboardingPageBinding(ScrollView rootView, Button buttonFeature,
      ImageView imageFeature, TextView textFeature) {
    this.rootView = rootView;
    this.buttonFeature = buttonFeature;
    this.imageFeature = imageFeature;
    this.textFeature = textFeature;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }
}

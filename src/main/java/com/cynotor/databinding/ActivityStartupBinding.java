package com.cynotor.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * View references for the startup screen: the logo image and two guidelines in a ConstraintLayout.
 */
public final class ActivityStartupBinding implements ViewBinding {
  private ConstraintLayout rootView;

  public Guideline guideline1;

  public Guideline guideline2;

  public AppCompatImageView imageViewLogo;
}

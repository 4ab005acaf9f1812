package com.cynotor.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

/**
 * View references for the installation layout, rooted in a RelativeLayout.
 */
public final class ActivityInstallationBinding implements ViewBinding {
  private RelativeLayout rootView;

  public Button backButton;

  public RelativeLayout bottomBar;

  public View divider;

  public FrameLayout fragmentPlaceholder;

  public Button nextButton;

  public Toolbar toolbar;
}

package com.cynotor.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.cynotor.android.views.progressbar.ProgressBarComponent;

/**
 * Holds the preference root layout and its progress bar component.
 */
public final class PreferenceProgressbarcomponentBinding implements ViewBinding {
  private RelativeLayout rootView;

  public ProgressBarComponent progressBar;
}

package com.cynotor.databinding;

import android.widget.RelativeLayout;

import b7.a_2;

import com.cynotor.android.views.progressbar.ProgressBarComponent;

/**
 * Holds the preference root layout and its progress bar component.
 */
public final class PreferenceProgressbarcomponentBinding implements a_2 {
  private RelativeLayout rootView;

  public ProgressBarComponent progressBar;
}

package com.cynotor.databinding;

import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a radio button and an identify button under a LinearLayout root.
 */
public final class ButtonIdentifyBinding implements ViewBinding {
  private LinearLayout rootView;

  public AppCompatRadioButton deviceSelected;

  public Button identifyButton;
}

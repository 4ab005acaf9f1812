package com.cynotor.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import b7.a_2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds one mode button: its floating action button and text label.
 */
public final class TadoAcModeButtonViewBinding implements a_2 {
  private LinearLayout rootView;

  public FloatingActionButton tadoAcModeButton;

  public TextView tadoAcModeButtonText;
}

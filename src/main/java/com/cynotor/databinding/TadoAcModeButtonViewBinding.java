package com.cynotor.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds one mode button: its floating action button and text label.
 */
public final class TadoAcModeButtonViewBinding implements ViewBinding {
  private LinearLayout rootView;

  public FloatingActionButton tadoAcModeButton;

  public TextView tadoAcModeButtonText;
}

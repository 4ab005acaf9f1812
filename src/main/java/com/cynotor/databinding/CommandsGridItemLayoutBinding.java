package com.cynotor.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Grid item binding holding one text view inside a LinearLayout root.
 */
public final class CommandsGridItemLayoutBinding implements ViewBinding {
  private LinearLayout rootView;

  public TextView commandsGridItemText;
}

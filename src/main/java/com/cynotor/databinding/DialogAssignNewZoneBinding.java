package com.cynotor.databinding;

import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the zone name input field under the RelativeLayout root.
 */
public final class DialogAssignNewZoneBinding implements ViewBinding {
  private RelativeLayout rootView;

  public EditText dialogAssignZoneNewName;
}

package com.cynotor.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a preference row's root and its description, icon, summary and title views.
 */
public final class PreferenceDeviceBinding implements ViewBinding {
  private RelativeLayout rootView;

  public TextView devicePreferenceDescription;

  public ImageView icon;

  public TextView summary;

  public TextView title;
}

package com.cynotor.databinding;

import androidx.viewbinding.ViewBinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * View references for the reset Wi-Fi credentials screen inside a ScrollView. titleBar is the
 * binding of an included title bar layout.
 */
public final class ActivityResetWifiCredentialsBinding implements ViewBinding {
  private ScrollView rootView;

  public ImageView centerImage;

  public ImageView centerImageOverlay;

  public Button resetWifiCredentialsHowTo;

  public FrameLayout resetWifiCredentialsImage;

  public TextView resetWifiCredentialsTextview;

  public TitleBarTemplateBinding titleBar;
}

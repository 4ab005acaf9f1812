package com.cynotor.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * View references for the unfinished installation details screen: device image, name, serial
 * number, help text, and the identify, reset, suspend and remove buttons.
 */
public final class ActivityUnfinishedInstallationDetailsBinding implements ViewBinding {
  private ScrollView rootView;

  public Button buttonIdentify;

  public Button buttonRemoveDevice;

  public Button buttonResetac;

  public Button buttonSuspend;

  public View divider;

  public ImageView imageDevice;

  public TextView textDeviceName;

  public TextView textHelp;

  public TextView textSerialNumber;

  public TextView textTitle;
}

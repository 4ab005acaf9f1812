package com.cynotor.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * View references for a device property panel: image, progress bar and text. The root is a plain
 * View.
 */
public final class DevicePropertyPanelBinding implements ViewBinding {
  private View rootView;

  public ImageView devicePropertyPanelImage;

  public ProgressBar devicePropertyPanelProgress;

  public TextView devicePropertyPanelText;
}

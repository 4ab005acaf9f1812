package com.cynotor.databinding;

import androidx.viewbinding.ViewBinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * View references for the center image template: an image and an overlay image in a FrameLayout.
 */
public final class CenterImageTemplateBinding implements ViewBinding {
  private FrameLayout rootView;

  public ImageView centerImage;

  public ImageView centerImageOverlay;
}

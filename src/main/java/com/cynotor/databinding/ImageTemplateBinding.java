package com.cynotor.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Holder for the image template: a center image and its overlay.
 */
public final class ImageTemplateBinding implements ViewBinding {
  private FrameLayout rootView;

  public ImageView centerImage;

  public ImageView centerImageOverlay;
}

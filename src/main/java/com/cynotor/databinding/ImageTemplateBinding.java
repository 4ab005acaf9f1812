package com.cynotor.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import b7.a_2;

/**
 * Holder for the image template: a center image and its overlay.
 */
public final class ImageTemplateBinding implements a_2 {
  private FrameLayout rootView;

  public ImageView centerImage;

  public ImageView centerImageOverlay;
}

package com.cynotor.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import b7.a_2;

/**
 * Holder for a template with a single center image.
 */
public final class ImageTemplateSingleNomarginBinding implements a_2 {
  private FrameLayout rootView;

  public ImageView centerImage;
}

package com.cynotor.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Holder for a template with a single center image.
 */
public final class ImageTemplateSingleNomarginBinding implements ViewBinding {
  private FrameLayout rootView;

  public ImageView centerImage;
}

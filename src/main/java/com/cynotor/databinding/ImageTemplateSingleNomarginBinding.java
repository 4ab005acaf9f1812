/*
 * Holds a FrameLayout root and one center ImageView. bind finds the image by id under rootView and
 * throws a NullPointerException naming the resource if the image is absent.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class ImageTemplateSingleNomarginBinding implements ViewBinding {
  private FrameLayout rootView;

  public ImageView centerImage;

  private ImageTemplateSingleNomarginBinding(@NonNull FrameLayout rootView, @NonNull ImageView centerImage) {
    this.rootView = rootView;
    this.centerImage = centerImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTemplateSingleNomarginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.center_image;
      ImageView centerImage = ViewBindings.findChildViewById(rootView, id);
      if (centerImage == null) {
        break missingId;
      }

      // The cast fails if rootView is not a FrameLayout.
      return new ImageTemplateSingleNomarginBinding((FrameLayout) rootView, centerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

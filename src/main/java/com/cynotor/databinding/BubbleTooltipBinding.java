/*
 * Binds the bubble tooltip layout: a RelativeLayout root with top and bottom frames, a content
 * holder and its TextView, up and down pointer images, and a shadow view. bind resolves the seven
 * children in the order they are declared and fails with a NullPointerException naming the first
 * absent id. None of them is an include, so each is stored exactly as found.
 */
package com.cynotor.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class BubbleTooltipBinding implements ViewBinding {
  private RelativeLayout rootView;

  public FrameLayout tooltipBottomframe;

  public FrameLayout tooltipContentholder;

  public TextView tooltipContenttv;

  public ImageView tooltipPointerDown;

  public ImageView tooltipPointerUp;

  /**
   * Typed as plain View, so any view class under tooltip_shadow is accepted.
   */
  public View tooltipShadow;

  public FrameLayout tooltipTopframe;

  private BubbleTooltipBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout tooltipBottomframe, @NonNull FrameLayout tooltipContentholder, @NonNull TextView tooltipContenttv, @NonNull ImageView tooltipPointerDown, @NonNull ImageView tooltipPointerUp, @NonNull View tooltipShadow, @NonNull FrameLayout tooltipTopframe) {
    this.rootView = rootView;
    this.tooltipBottomframe = tooltipBottomframe;
    this.tooltipContentholder = tooltipContentholder;
    this.tooltipContenttv = tooltipContenttv;
    this.tooltipPointerDown = tooltipPointerDown;
    this.tooltipPointerUp = tooltipPointerUp;
    this.tooltipShadow = tooltipShadow;
    this.tooltipTopframe = tooltipTopframe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BubbleTooltipBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the failing resource. For example, if tooltip_pointer_up is missing, the message
    // names it after four earlier children were found.
    missingId: {
      id = R.id.tooltip_bottomframe;
      FrameLayout tooltipBottomframe = ViewBindings.findChildViewById(rootView, id);
      if (tooltipBottomframe == null) {
        break missingId;
      }

      id = R.id.tooltip_contentholder;
      FrameLayout tooltipContentholder = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContentholder == null) {
        break missingId;
      }

      id = R.id.tooltip_contenttv;
      TextView tooltipContenttv = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContenttv == null) {
        break missingId;
      }

      id = R.id.tooltip_pointer_down;
      ImageView tooltipPointerDown = ViewBindings.findChildViewById(rootView, id);
      if (tooltipPointerDown == null) {
        break missingId;
      }

      id = R.id.tooltip_pointer_up;
      ImageView tooltipPointerUp = ViewBindings.findChildViewById(rootView, id);
      if (tooltipPointerUp == null) {
        break missingId;
      }

      id = R.id.tooltip_shadow;
      // No narrower type is asked for here, so this lookup can only fail when the id is absent,
      // never on a class mismatch.
      View tooltipShadow = ViewBindings.findChildViewById(rootView, id);
      if (tooltipShadow == null) {
        break missingId;
      }

      id = R.id.tooltip_topframe;
      FrameLayout tooltipTopframe = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTopframe == null) {
        break missingId;
      }

      // All seven children exist at this point. A root that is not a RelativeLayout throws
      // ClassCastException.
      return new BubbleTooltipBinding((RelativeLayout) rootView, tooltipBottomframe, tooltipContentholder, tooltipContenttv, tooltipPointerDown, tooltipPointerUp, tooltipShadow, tooltipTopframe);
    }
    // Produces the missing view's resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

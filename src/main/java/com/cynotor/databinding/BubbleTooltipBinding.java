package com.cynotor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Both pointer images are kept, one up and one down. tooltipShadow is typed only as a plain View.
 */
public final class BubbleTooltipBinding implements ViewBinding {
  private RelativeLayout rootView;

  public FrameLayout tooltipBottomframe;

  public FrameLayout tooltipContentholder;

  public TextView tooltipContenttv;

  public ImageView tooltipPointerDown;

  public ImageView tooltipPointerUp;

  public View tooltipShadow;

  public FrameLayout tooltipTopframe;
}

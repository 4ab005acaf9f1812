package com.cynotor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * invisibleSpacing is typed as a plain View. All other children are buttons, text views or the
 * progress bar under a RelativeLayout root.
 */
public final class DialogTemplateBinding implements ViewBinding {
  private RelativeLayout rootView;

  public Button dialogButton1;

  public Button dialogButton2;

  public Button dialogButton3;

  public Button dialogCancelButton;

  public ProgressBar dialogProgress;

  public TextView dialogText1;

  public TextView dialogText2;

  public TextView dialogTitle;

  public View invisibleSpacing;
}

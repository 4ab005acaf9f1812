package com.cynotor.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Provides access to the views of a binding file.
 */
public final class ActivityPreTestingCommandSetsBinding implements ViewBinding {
  
  private ScrollView rootView;

  /**
   * Proceed button template.
   */
  public ProceedButtonTemplateBinding button;

  public LinearLayout commandSetButtons;

  public LinearLayout imageInstructions;

  public ImageView imageViewNo;

  public ImageView imageViewYes;

  /**
   * Title template.
   */
  public TitleTemplateBinding title;

  /**
   * Title bar template.
   */
  public TitleBarTemplateBinding titleBar;
}

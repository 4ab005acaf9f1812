package com.cynotor.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * button, title and titleBar hold bindings of included layouts rather than views. The other fields
 * are plain views inside the ScrollView root.
 */
public final class ActivityTestingCommandSetsBinding implements ViewBinding {
  private ScrollView rootView;

  public ProceedButtonTemplateBinding button;

  public LinearLayout commandSetButtons;

  public ImageView imageViewNo;

  public ImageView imageViewYes;

  public TitleTemplateBinding title;

  public TextView commandSetFindingCandidates;

  public ImageView animation;

  public ProgressBar progressBar;

  public TitleBarTemplateBinding titleBar;

  public TextView textview;

  public TextView troubleshooting;

  public ImageView commandSetFindingCandidatesImg;

  public TableLayout commandSetTable;
}

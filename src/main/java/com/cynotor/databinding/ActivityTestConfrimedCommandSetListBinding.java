package com.cynotor.databinding;

import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * titleBar is the binding of an included layout; the list view is a plain view.
 */
public final class ActivityTestConfrimedCommandSetListBinding implements ViewBinding {
  private RelativeLayout rootView;

  public TitleBarTemplateBinding titleBar;

  public ListView commandSetListView;
}

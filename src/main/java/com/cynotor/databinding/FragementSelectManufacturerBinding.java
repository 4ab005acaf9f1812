package com.cynotor.databinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * titleBar is an included layout binding; empty, inputSearch and list are plain views.
 */
public final class FragementSelectManufacturerBinding implements ViewBinding {
  private LinearLayout rootView;

  public TextView empty;

  public EditText inputSearch;

  public ListView list;

  public TitleBarTemplateBinding titleBar;
}

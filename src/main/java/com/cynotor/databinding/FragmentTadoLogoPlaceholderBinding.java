package com.cynotor.databinding;

import android.widget.FrameLayout;

import binding.LayoutBinding;

/**
 * Holds only a root frame layout and exposes no child views.
 */
public final class FragmentTadoLogoPlaceholderBinding implements LayoutBinding {
  private FrameLayout rootView;
}

package com.cynotor.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * This layout keeps no child views by id, so only the FrameLayout root is held.
 */
public final class BadgeLayoutBinding implements ViewBinding {
  private FrameLayout rootView;
}

/*
 * Binds the onboarding screen layout. bind looks up six required views under the given root: a
 * bottom bar, continue and skip buttons, a title, a view pager and its circle page indicator. It
 * returns them in a holder with final fields. Lookups run in field order and stop at the first
 * missing view with a NullPointerException naming its resource id; the root must be a
 * RelativeLayout.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import androidx.viewbinding.ViewBinding;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

/**
 * Constructed only through bind, because the constructor is private.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final Button buttonSkip;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final CircleIndicator viewPagerIndicator;

  private ActivityOnboardingBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bottomBar, @NonNull Button buttonContinue, @NonNull Button buttonSkip, @NonNull TextView title, @NonNull ViewPager viewPager, @NonNull CircleIndicator viewPagerIndicator) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.buttonContinue = buttonContinue;
    this.buttonSkip = buttonSkip;
    this.title = title;
    this.viewPager = viewPager;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  /**
   * Returns the root view that bind received, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // After a failed lookup this still holds the id that was not found, which the error message
    // reports.
    int id;
    // A break from this block skips the return and lands on the exception below.
    missingId: {
      // The ids mix naming styles, for example bottomBar and button_continue, and each must match
      // the layout resource exactly.
      id = R.id.bottomBar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.button_continue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.button_skip;
      Button buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPagerIndicator;
      CircleIndicator viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      // If several views are missing, only the first in this order is reported.
      return new ActivityOnboardingBinding((RelativeLayout) rootView, bottomBar, buttonContinue, buttonSkip, title, viewPager, viewPagerIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

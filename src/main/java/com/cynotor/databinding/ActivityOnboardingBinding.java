package com.cynotor.databinding;

import androidx.viewbinding.ViewBinding;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

/**
 * View references for the onboarding pager screen: a ViewPager with its CircleIndicator, a title,
 * and skip and continue buttons in the bottom bar.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  private RelativeLayout rootView;

  public RelativeLayout bottomBar;

  public Button buttonContinue;

  public Button buttonSkip;

  public TextView title;

  public ViewPager viewPager;

  public CircleIndicator viewPagerIndicator;
}

/*
 * Holds the views of the app onboarding fragment layout, looked up once and exposed as final
 * fields, plus the bindable AppOnBoardingFragment used by the layout's expressions. Concrete
 * subclasses implement setView and perform the binding.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cynotor.login.ui.onboarding.AppOnBoardingFragment;

import me.relex.circleindicator.CircleIndicator3;

public abstract class FragmentAppOnboardingBinding extends ViewDataBinding {
  /**
   * Set through setView; getView returns it and gives null until it is set.
   */
  @Bindable
  protected AppOnBoardingFragment mView;

  @NonNull
  public final Button createAccountButton;

  @NonNull
  public final Button demoButton;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final ConstraintLayout loginContainer;

  @NonNull
  public final TextView loginLabel;

  /**
   * A binding for an included layout rather than a plain view, so its own views are reached
   * through it.
   */
  @NonNull
  public final LogoAppOnboardingBinding logo;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final CircleIndicator3 viewPagerIndicator;

  public FragmentAppOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button createAccountButton, Button demoButton, TextView loginButton,
      ConstraintLayout loginContainer, TextView loginLabel, LogoAppOnboardingBinding logo,
      ViewPager2 viewPager, CircleIndicator3 viewPagerIndicator) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.createAccountButton = createAccountButton;
    this.demoButton = demoButton;
    this.loginButton = loginButton;
    this.loginContainer = loginContainer;
    this.loginLabel = loginLabel;
    this.logo = logo;
    this.viewPager = viewPager;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  public abstract void setView(@Nullable AppOnBoardingFragment view);

  @Nullable
  public AppOnBoardingFragment getView() {
    return mView;
  }
}

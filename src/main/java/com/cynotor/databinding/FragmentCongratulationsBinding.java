package com.cynotor.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Two buttons and an image under a ScrollView root.
 */
public final class FragmentCongratulationsBinding implements ViewBinding {
  private ScrollView rootView;

  public Button congratulationsDoneButton;

  public Button congratulationsInvitePeopleButtons;

  public ImageView congratulationsImage;
}

package com.cynotor.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View binding exposing one title TextView under a RelativeLayout root.
 */
public final class TitleTemplateBinding implements ViewBinding {

          private RelativeLayout rootView;
          public TextView titleTemplateTextview;

          @NonNull
          @Override public RelativeLayout getRoot() {
          return rootView;
          }

          }

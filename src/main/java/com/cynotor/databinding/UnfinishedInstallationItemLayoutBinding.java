package com.cynotor.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View binding for one unfinished installation row: an icon plus name and serial number text views
 * under a RelativeLayout root.
 */
public final class UnfinishedInstallationItemLayoutBinding implements ViewBinding {

          private RelativeLayout rootView;
          public ImageView unfinishedInstallationItemIcon;
          public TextView unfinishedInstallationItemName;
          public TextView unfinishedInstallationItemSerialNumber;

          @NonNull
          @Override public RelativeLayout getRoot() {
          return rootView;
          }

          }

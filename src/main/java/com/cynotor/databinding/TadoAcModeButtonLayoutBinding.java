/*
 * Groups five TadoAcModeButtonView fields, first through fifth, next to a private root view. The
 * class declares no constructor or bind method of its own.
 */
package com.cynotor.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.cynotor.android.views.TadoAcModeButtonView;

public final class TadoAcModeButtonLayoutBinding implements ViewBinding {
  private View rootView;

  public TadoAcModeButtonView fifthButtonLayout;

  public TadoAcModeButtonView firstButtonLayout;

  public TadoAcModeButtonView fourthButtonLayout;

  public TadoAcModeButtonView secondButtonLayout;

  public TadoAcModeButtonView thirdButtonLayout;
}

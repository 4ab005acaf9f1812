package com.cynotor.databinding;

import android.view.View;

import b7.a_2;

import com.cynotor.android.views.TadoAcModeButtonView;

/**
 * Holds the root view and five mode button views, named first through fifth.
 */
public final class TadoAcModeButtonLayoutBinding implements a_2 {
  private View rootView;

  public TadoAcModeButtonView fifthButtonLayout;

  public TadoAcModeButtonView firstButtonLayout;

  public TadoAcModeButtonView fourthButtonLayout;

  public TadoAcModeButtonView secondButtonLayout;

  public TadoAcModeButtonView thirdButtonLayout;
}

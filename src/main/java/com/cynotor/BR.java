/*
 * Holds the binding property ids as int constants numbered 0 to 16, with _all at 0. Each is a
 * compile-time constant, so Java copies its value into any class that uses it, and changing a
 * number here only reaches those classes once they are recompiled.
 */
package com.cynotor;

/**
 * Binding property ids from 0 to 16. Each number must match the name InnerBrLookup stores under
 * it.
 */
public class BR {
  public static final int _all = 0;

  public static final int canGoBack = 1;

  public static final int checked = 2;

  public static final int onActivateClick = 3;

  public static final int pageItem = 4;

  public static final int planType = 5;

  public static final int price = 6;

  public static final int priceValue = 7;

  public static final int saveAmountText = 8;

  public static final int saveVisible = 9;

  public static final int trial = 10;

  public static final int view = 11;

  public static final int viewModel = 12;

  public static final int coolingViewModel = 13;

  public static final int page = 14;

  public static final int transitionName = 15;

  public static final int viewHolder = 16;
}

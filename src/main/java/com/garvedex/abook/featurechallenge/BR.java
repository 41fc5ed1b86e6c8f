package com.garvedex.abook.featurechallenge;

/** Data-binding variable ids of this package, as the data-binding compiler numbers them: _all is 0, the rest alphabetical. */
public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int genre = 2;

  public static final int handler = 3;

  public static final int isMyView = 4;

  public static final int isSelected = 5;

  public static final int reportInfo = 6;

  public static final int statistics = 7;

  public static final int viewModel = 8;
}

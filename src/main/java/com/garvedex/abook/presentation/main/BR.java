/*
 * Gives each binding variable name of this package a fixed int id, with one table shared by every
 * layout. The ids run from 0 through 31 and each number is used once. Code should pass these
 * names, never literal numbers, as a variableId.
 */
package com.garvedex.abook.presentation.main;

/** Data-binding variable ids of this package, as the data-binding compiler numbers them: _all is 0, the rest alphabetical. */
public class BR {
  /**
   * _all follows the androidx data-binding convention of standing for every property at once, as
   * in notifyPropertyChanged(BR._all).
   */
  public static final int _all = 0;

  /**
   * A name shared by several layouts, such as adapter, has this single id in all of them.
   */
  public static final int adapter = 1;

  public static final int bookRatingLD = 2;

  public static final int bookSeriesAdapter = 3;

  public static final int clickListener = 4;

  public static final int data = 5;

  public static final int delegate = 6;

  public static final int downloadManager = 7;

  public static final int downloadedBooksAdapter = 8;

  public static final int genre = 9;

  public static final int handler = 10;

  public static final int isMyView = 11;

  public static final int isSelected = 12;

  public static final int item = 13;

  public static final int latestBooksAdapter = 14;

  public static final int mediaController = 15;

  public static final int playListAdapter = 16;

  public static final int playerDelegate = 17;

  public static final int profile = 18;

  public static final int rateCount = 19;

  public static final int ratingBooksAdapter = 20;

  public static final int readingBooksAdapter = 21;

  public static final int readingNowAdapter = 22;

  public static final int reportInfo = 23;

  public static final int selectionMode = 24;

  public static final int series = 25;

  public static final int showLoader = 26;

  public static final int showedBooksAdapter = 27;

  public static final int statistics = 28;

  public static final int topBooksAdapter = 29;

  public static final int uploadDataListener = 30;

  public static final int viewModel = 31;
}

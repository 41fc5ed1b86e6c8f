package com.ixdevia.abookpro.overview;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.ixdevia.abookpro.common.strategies.BookInfoSourceStrategy;

/**
 * The actions the home overview navigates with (what navigation safe-args would generate).
 */
public final class BooksOverviewFragmentDirections {
  private BooksOverviewFragmentDirections() {
  }

  /** R.id.toBooksInfo: the book page for the given source. */
  @NonNull
  public static NavDirections toBooksInfo(@NonNull BookInfoSourceStrategy strategy) {
    return new ToBooksInfoAction(strategy);
  }
}

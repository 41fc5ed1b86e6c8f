package com.ixdevia.abookpro.search;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.ixdevia.abookpro.common.strategies.BooksSourceStrategy;

/**
 * The actions the search screen navigates with (what navigation safe-args would generate).
 */
public final class SearchFragmentDirections {
  private SearchFragmentDirections() {
  }

  /** R.id.toBooksList: the paged book list of the given source. */
  @NonNull
  public static NavDirections toBooksList(@NonNull BooksSourceStrategy strategy) {
    return new ToBooksListAction(strategy);
  }

  /** R.id.toBookSearch: every book found for the query, paged. */
  @NonNull
  public static NavDirections toBookSearch(@NonNull String query) {
    return new ToBookSearchAction(query);
  }
}

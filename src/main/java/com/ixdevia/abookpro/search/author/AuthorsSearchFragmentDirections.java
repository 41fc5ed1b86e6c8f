package com.ixdevia.abookpro.search.author;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.ixdevia.abookpro.common.strategies.BooksSourceStrategy;

/**
 * The actions the authors search screen navigates with (what navigation safe-args would generate).
 */
public final class AuthorsSearchFragmentDirections {
  private AuthorsSearchFragmentDirections() {
  }

  /** R.id.toBooksList: the books of the chosen author. */
  @NonNull
  public static NavDirections toBooksList(@NonNull BooksSourceStrategy.ByAuthor strategy) {
    return new ToBooksListByAuthorAction(strategy);
  }
}

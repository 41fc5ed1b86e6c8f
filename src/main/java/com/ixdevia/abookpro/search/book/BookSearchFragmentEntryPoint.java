/*
 * Declares the hook that the fragment base class calls to inject the fragment.
 */
package com.ixdevia.abookpro.search.book;

public interface BookSearchFragmentEntryPoint {
  public void inject(BookSearchFragment fragment);
}

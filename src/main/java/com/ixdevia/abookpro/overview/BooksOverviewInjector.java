/*
 * Injection hook that the generated component implements to fill a BooksOverviewFragment's
 * dependencies.
 */
package com.ixdevia.abookpro.overview;

public interface BooksOverviewInjector {

  void inject(BooksOverviewFragment fragment);
}

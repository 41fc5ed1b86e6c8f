/*
 * Declares the one method that fills a BooksSeriesFragment's injected members.
 */
package com.ixdevia.abookpro.bookslist.view.series;

public interface BooksSeriesFragmentInjector {
    void injectBooksSeriesFragment(BooksSeriesFragment booksSeriesFragment);
}

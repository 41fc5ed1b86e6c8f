/*
 * Injection entry point that Hilt_BooksRatingFragment calls once on attach.
 */
package com.ixdevia.abookpro.bookslist.view.rating;

public interface BooksRatingFragmentInjector {
    void injectBooksRatingFragment(BooksRatingFragment booksRatingFragment);
}

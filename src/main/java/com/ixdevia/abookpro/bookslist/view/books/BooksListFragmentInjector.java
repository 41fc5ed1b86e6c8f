/*
 * Injection entry point that Hilt_BooksListFragment calls once on attach.
 */
package com.ixdevia.abookpro.bookslist.view.books;

public interface BooksListFragmentInjector {
    void injectBooksListFragment(BooksListFragment booksListFragment);
}

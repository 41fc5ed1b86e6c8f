/*
 * Declares the single callback that injects dependencies into a BooksCollectionsFragment.
 */
package com.ixdevia.abookpro.overview.collection.book;

public interface BooksCollectionsFragmentInjector {
    void injectBooksCollectionsFragment(BooksCollectionsFragment booksCollectionsFragment);
}

package com.ixdevia.abookpro.remote.source.books;

/**
 * Remote source for books data.
 */
public interface BooksRemoteSource {
}

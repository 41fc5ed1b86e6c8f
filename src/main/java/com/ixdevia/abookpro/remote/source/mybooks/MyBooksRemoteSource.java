package com.ixdevia.abookpro.remote.source.mybooks;

/**
 * Remote source for MyBooks data.
 */
public interface MyBooksRemoteSource {
}

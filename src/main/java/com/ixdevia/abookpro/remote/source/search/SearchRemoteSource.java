package com.ixdevia.abookpro.remote.source.search;

/**
 * Remote source for search.
 */
public interface SearchRemoteSource {
}

package com.ixdevia.abookpro.remote.source.genre;

/**
 * Remote source for genres data.
 */
public interface GenreRemoteSource {
}

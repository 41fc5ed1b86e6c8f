package com.ixdevia.abookpro.remote.source.bookmarks;

/**
 * Remote source for bookmarks.
 */
public interface BookmarksRemoteSource {
}

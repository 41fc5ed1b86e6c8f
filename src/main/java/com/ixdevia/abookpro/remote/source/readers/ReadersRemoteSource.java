package com.ixdevia.abookpro.remote.source.readers;

/**
 * Remote source for readers data.
 */
public interface ReadersRemoteSource {
}

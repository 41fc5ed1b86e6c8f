package com.ixdevia.abookpro.remote.source.series;

/**
 * Remote source for series data.
 */
public interface SeriesRemoteSource {
}

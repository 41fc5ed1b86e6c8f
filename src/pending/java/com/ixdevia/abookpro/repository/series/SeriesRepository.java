package com.ixdevia.abookpro.repository.series;

/**
 * Repository for managing series data.
 */
public interface SeriesRepository {
    /**
     * Returns a stream and takes no arguments, rather than being a suspend call.
     */
    SeriesRepositoryImpl$getSeries$$inlined$map$1 getSeries();
}

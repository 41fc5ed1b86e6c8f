/*
 * Declares the argument-free injection callback Hilt_SeriesCollectionFragment calls on attach.
 */
package com.ixdevia.abookpro.overview.collection.serie;

public interface SeriesCollectionFragmentInjector {
    void injectSeriesCollectionFragment();
}

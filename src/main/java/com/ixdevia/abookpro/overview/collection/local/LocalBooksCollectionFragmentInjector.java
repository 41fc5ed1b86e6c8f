package com.ixdevia.abookpro.overview.collection.local;

/**
 * The generated component is cast to this type on first attach to inject the fragment.
 */
public interface LocalBooksCollectionFragmentInjector {
    void injectLocalBooksCollectionFragment(LocalBooksCollectionFragment localBooksCollectionFragment);
}

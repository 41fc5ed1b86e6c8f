package com.ixdevia.abookpro.overview.collection.loaded;

/**
 * The generated component is cast to this type on first attach to inject the fragment.
 */
public interface LoadedBooksCollectionFragmentInjector {
    void injectLoadedBooksCollectionFragment(LoadedBooksCollectionFragment loadedBooksCollectionFragment);
}

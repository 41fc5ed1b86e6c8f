/*
 * Declares the single injection entry point that Hilt_SearchFragment casts its component to.
 */
package com.ixdevia.abookpro.search;

public interface SearchFragmentInjector {
    void injectSearchFragment(SearchFragment searchFragment);
}

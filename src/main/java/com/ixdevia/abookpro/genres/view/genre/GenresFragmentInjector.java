/*
 * Injection entry point that Hilt_GenresFragment reaches by casting its fragment component to this
 * type.
 */
package com.ixdevia.abookpro.genres.view.genre;

public interface GenresFragmentInjector {
   void injectGenresFragment(GenresFragment fragment);
}

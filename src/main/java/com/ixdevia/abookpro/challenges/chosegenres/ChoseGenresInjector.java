/*
 * Declares the no-argument injection call that the genre-choice base dialog makes on its component
 * after first attach.
 */
package com.ixdevia.abookpro.challenges.chosegenres;

public interface ChoseGenresInjector {
    void injectChoseGenres();
}

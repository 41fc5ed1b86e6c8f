/*
 * Lets the fragment's component inject dependencies into a BookRedactorFragment instance.
 */
package com.ixdevia.abookpro.mybooks.bookredactor;

public interface BookRedactorFragmentInjector {
    void inject(BookRedactorFragment bookRedactorFragment);
}

/*
 * Lets the fragment's component inject dependencies into a MyBooksFragment instance.
 */
package com.ixdevia.abookpro.mybooks;

public interface MyBooksFragmentInjector {
    void inject(MyBooksFragment myBooksFragment);
}

/*
 * Declares the one method Hilt_AuthorsSearchFragment calls to inject an AuthorsSearchFragment.
 */
package com.ixdevia.abookpro.search.author;

public interface AuthorsSearchFragmentInjector {
    void injectAuthorsSearchFragment(AuthorsSearchFragment authorsSearchFragment);
}

/*
 * The contract a Hilt component implements to fill the injected fields of LocalBooksSortFragment.
 */
package com.ixdevia.abookpro.mybooks.sort;

public interface LocalBooksSortInjector {
    void injectLocalBooksSortFragment(LocalBooksSortFragment fragment);
}

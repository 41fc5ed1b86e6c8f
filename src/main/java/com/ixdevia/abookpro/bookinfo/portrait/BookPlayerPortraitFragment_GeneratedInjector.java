/*
 * Lets the dependency component inject fields into a BookPlayerPortraitFragment.
 */
package com.ixdevia.abookpro.bookinfo.portrait;

public interface BookPlayerPortraitFragment_GeneratedInjector {
  void injectBookPlayerPortraitFragment(BookPlayerPortraitFragment fragment);
}

/*
 * Lets the dependency component inject fields into a BookInfoNewFragment.
 */
package com.ixdevia.abookpro.bookinfo.info;

public interface BookInfoNewFragment_GeneratedInjector {
  void injectBookInfoNewFragment(BookInfoNewFragment fragment);
}

/*
 * Lets the dependency component inject fields into a NewPlayerFragment.
 */
package com.ixdevia.abookpro.bookinfo.player;

public interface NewPlayerFragment_GeneratedInjector {
  void injectNewPlayerFragment(NewPlayerFragment fragment);
}

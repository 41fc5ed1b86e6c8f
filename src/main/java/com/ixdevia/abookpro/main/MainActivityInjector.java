/*
 * A component contract that performs member injection into a MainActivity.
 */
package com.ixdevia.abookpro.main;

public interface MainActivityInjector  {
   void injectMainActivity(MainActivity activity);
}

/*
 * Injection entry point; Hilt_AuthorsListFragment calls it once per instance, on first attach.
 */
package com.ixdevia.abookpro.compilations.authors;

public interface AuthorsListComponent {
   void inject();
}

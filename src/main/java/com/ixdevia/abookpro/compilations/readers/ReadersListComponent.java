/*
 * Injects a ReadersListFragment; Hilt_ReadersListFragment calls it once per instance, on first
 * attach.
 */
package com.ixdevia.abookpro.compilations.readers;

public interface ReadersListComponent {
   void inject(ReadersListFragment fragment);
}

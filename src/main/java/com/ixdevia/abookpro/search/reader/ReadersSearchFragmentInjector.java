/*
 * The only injection entry point for ReadersSearchFragment, used by its Hilt base class.
 */
package com.ixdevia.abookpro.search.reader;

public interface ReadersSearchFragmentInjector {
	void inject(ReadersSearchFragment fragment);
}

/*
 * Hilt_BookInfoFragment casts its component to this and passes itself in on first attach.
 */
package com.ixdevia.abookpro.bookinfo.portrait.views;

public interface BookInfoFragmentInjector {
    void inject(BookInfoFragment bookInfoFragment);
}

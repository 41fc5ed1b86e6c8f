/*
 * Declares one inject method that receives a BookmarksFragment to populate.
 */
package com.ixdevia.abookpro.favorite.bookmarks;

public interface BookmarksFragmentComponent {
    void inject(BookmarksFragment fragment);
}

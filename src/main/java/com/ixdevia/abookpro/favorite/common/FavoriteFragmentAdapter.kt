/*
 * Supplies the two favourites pages for a ViewPager2: the favourites book list and the bookmarks
 * screen. Positions map to page types by enum ordinal, and each call to createFragment builds a
 * new fragment instance.
 */
package com.ixdevia.abookpro.favorite.common

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixdevia.abookpro.bookslist.view.books.BooksListFragment
import com.ixdevia.abookpro.common.strategies.BooksSourceStrategy
import com.ixdevia.abookpro.favorite.bookmarks.BookmarksFragment

class FavoriteFragmentAdapter(
    parentFragment: Fragment
) : FragmentStateAdapter(parentFragment) {

    enum class FavoriteFragmentsType {
        FAVORITE,
        BOOKMARKS;

        companion object {
            /**
             * Out-of-range positions fall back to FAVORITE, e.g. 7 yields FAVORITE.
             */
            fun fromOrdinal(itemNum: Int): FavoriteFragmentsType =
                    values().find { it.ordinal == itemNum } ?: FAVORITE
        }
    }

    /**
     * Page count follows the enum, so adding a constant adds a page and forces a new branch in
     * createFragment.
     */
    override fun getItemCount() = FavoriteFragmentsType.values().size

    override fun createFragment(position: Int): Fragment = when(FavoriteFragmentsType.fromOrdinal(position)) {
        FavoriteFragmentsType.FAVORITE -> favoriteFabric().invoke()
        FavoriteFragmentsType.BOOKMARKS -> BookmarksFragment()
    }

    /**
     * Returns a lambda; the list fragment reads its source from the "strategy" argument, here
     * Favorites(null).
     */
    private fun favoriteFabric() = {
        BooksSourceStrategy.Favorites(null)
            .let {
                BooksListFragment().apply {
                    arguments = bundleOf(
                        "strategy" to it
                    )
                }
            }
    }
}

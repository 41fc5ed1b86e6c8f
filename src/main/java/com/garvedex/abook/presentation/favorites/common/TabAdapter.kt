/*
 * Supplies a ViewPager with a fixed list of fragment pages and their titles. newInstance builds
 * the favorites setup: a favorites books list and a bookmarks page, both titled from the host
 * fragment's strings.
 */
package com.garvedex.abook.presentation.favorites.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.FavoriteBooksStrategy
import com.garvedex.abook.presentation.bookmarks.BookmarksFragment
import com.garvedex.abook.presentation.booksList.BooksListFragment
import com.garvedex.abook.presentation.main.R

/**
 * Pages and titles are looked up by the same index, so titles must hold at least as many entries
 * as fragments, or getPageTitle throws.
 */
class TabAdapter(
    fragmentManager: FragmentManager,
    private val fragments: ArrayList<Fragment> = arrayListOf(),
    private val titles: ArrayList<String> = arrayListOf()
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence? = titles[position]

    companion object {
        /**
         * Page 0 is the favorites list and page 1 is bookmarks. The titles list follows that same
         * order.
         */
        fun newInstance(fragment: Fragment, fragmentManager: FragmentManager) =
            TabAdapter(
                fragmentManager,
                arrayListOf(
                    BooksListFragment.newInstance(
                        fragment.getString(R.string.favorites),
                        FavoriteBooksStrategy(),
                        false
                    ),
                    BookmarksFragment()
                ),
                arrayListOf(
                    fragment.getString(R.string.favorites),
                    fragment.getString(R.string.bookmarks)
                )
            )
    }
}

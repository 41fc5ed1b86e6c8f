/*
 * Supplies the selections pager with page fragments and their titles, built by newInstance as an
 * authors page followed by a readers page. The pager reads pages through getItem and getCount, and
 * instantiateItem writes back whichever fragment the pager actually attached. onPageChangeListener
 * forwards each page selection to onPageSelected, which asks that page to set up its search
 * listener if it implements IViewPageOnSelectSubscriber. fragments and titles are indexed in
 * parallel, so titles must be at least as long as fragments or getPageTitle throws.
 */
package com.garvedex.abook.presentation.selections.common

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.author.ListAuthorStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.reader.ListReaderStrategy
import com.garvedex.abook.presentation.IViewPageOnSelectSubscriber
import com.garvedex.abook.presentation.authors.AuthorsFragment
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.readers.ReadersFragment

class TabAdapter(fragmentManager: FragmentManager,
                 private val fragments: ArrayList<Fragment> = arrayListOf(),
                 private val titles: ArrayList<String> = arrayListOf()
) :
        FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {



        override fun getItem(position: Int): Fragment {
                return fragments[position]
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val item = super.instantiateItem(container, position)
                // super can return a fragment other than fragments[position], for example one
                // restored from saved state, so storing it keeps onPageSelected pointed at the
                // page actually shown.
                if (item is Fragment) fragments[position] = item
                return item
        }

        override fun getCount(): Int {
                return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
                return titles[position]
        }

        /**
         * Called by the listener on each page change and once by the hosting fragments after
         * setup. Pages that don't implement the interface are ignored, and an index past the list
         * throws.
         */
        fun onPageSelected(position: Int) {
                if (fragments[position] is IViewPageOnSelectSubscriber) {
                        (fragments[position] as IViewPageOnSelectSubscriber).initSearchListener()
                }
        }

        /**
         * Only selection matters here, so the scroll callbacks are left empty.
         */
        val onPageChangeListener = object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(position: Int,
                                            positionOffset: Float,
                                            positionOffsetPixels: Int) {
                }
                override fun onPageSelected(position: Int) {
                        this@TabAdapter.onPageSelected(position)
                }
        }

        companion object {
                fun newInstance(fragment: Fragment, fragmentManager: FragmentManager): TabAdapter {
                        // The list order fixes the tab indexes: 0 is authors and 1 is readers,
                        // which the tablet screen relies on when choosing a search.
                        return TabAdapter(
                                fragmentManager,
                                arrayListOf(
                                        AuthorsFragment.newInstance(ListAuthorStrategy()),
                                        ReadersFragment.newInstance(ListReaderStrategy())),
                                arrayListOf(
                                        fragment.getString(R.string.authors),
                                        fragment.getString(R.string.readers)))
                }
        }
}

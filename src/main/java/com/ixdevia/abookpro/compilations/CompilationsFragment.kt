/*
 * Shows the compilations screen as a two-tab pager of author and reader lists. On resume, the
 * injected toolbar listener sets the screen title and shows the toolbar. When the view is created,
 * the fragment logs an analytics event and attaches the pager adapter. It then enlarges the
 * pager's internal scroll threshold through reflection and links the tab strip to the pager so
 * each tab gets a title by position.
 */
package com.ixdevia.abookpro.compilations

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.analytics.AnalyticsManager
import com.google.android.material.tabs.TabLayoutMediator
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.compilations.common.CompilationsPagerAdapter
import com.ixdevia.abookpro.compilations.databinding.FragmentCompilationsBinding
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import toolbar.ToolbarListener

@AndroidEntryPoint
class CompilationsFragment : Hilt_CompilationsFragment(R.layout.fragment_compilations) {

    private val binding by FragmentViewBindingProperty(this, FragmentCompilationsBinding::class.java)

    @Inject lateinit var toolbarListener: ToolbarListener
    @Inject lateinit var analyticManager: AnalyticsManager

    override fun onResume() {
        super.onResume()
        // This runs in onResume, so the title and toolbar visibility are applied again each time
        // the fragment resumes, not only when it is first created.
        toolbarListener.setToolbarTitle(getString(R.string.compilations_toolbar_title))
        toolbarListener.showToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Because this is in onViewCreated, the event is logged again whenever the view is
        // recreated, not just once per fragment instance.
        analyticManager.logEvent("COMPILATIONS_OPENED")

        with(binding) {
            val pagingAdapter =
                CompilationsPagerAdapter(this@CompilationsFragment)
            // The adapter must be set before TabLayoutMediator.attach, which throws if the pager
            // has no adapter.
            fragmentPager.adapter = pagingAdapter

            // Doubles the touch slop of the pager's inner RecyclerView, both read via reflection
            ViewPager2::class.java.getDeclaredField("mRecyclerView").apply { isAccessible = true }
                .get(fragmentPager).let { it as RecyclerView }.apply {
                    RecyclerView::class.java.getDeclaredField("mTouchSlop").apply { isAccessible = true }.let {
                        val f = it.get(this)
                        // For example, a slop of 8 pixels becomes 16, so a drag must travel twice
                        // as far before the pager starts scrolling.
                        it.set(this, f as Int * 2)
                    }
                }

            TabLayoutMediator(
                tabLayout, fragmentPager
            ) { tab, position ->
                tab.text = resources.getString(
                    when (CompilationsPagerAdapter.CompilationsFragmentType.fromOrdinal(position)) {
                        CompilationsPagerAdapter.CompilationsFragmentType.AUTHORS -> R.string.compilations_authors_tab_title
                        CompilationsPagerAdapter.CompilationsFragmentType.READERS -> R.string.compilations_readers_tab_title
                    }
                )
            }.attach()
        }
    }
}

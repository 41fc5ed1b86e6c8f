/*
 * Hosts a tab strip over a pager whose pages come from FavoriteFragmentAdapter, and titles and
 * shows the shared toolbar on every resume. The view is wired in onViewCreated: the adapter is set
 * on the pager first, then a TabLayoutMediator links the tab layout to that pager, using
 * FavoriteTabCallback as its tab configuration strategy. The toolbar goes through the injected
 * ToolbarListener, so the hosting screen owns the toolbar itself.
 */
package com.ixdevia.abookpro.favorite

import android.os.Bundle
import android.view.View
import app.dispatch.FavoriteTabCallback
import com.google.android.material.tabs.TabLayoutMediator
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.favorite.common.FavoriteFragmentAdapter
import com.ixdevia.abookpro.favorite.databinding.FragmentFavoriteTabFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import toolbar.ToolbarListener

@AndroidEntryPoint
class FavoriteTabFragment : Hilt_FavoriteTabFragment(R.layout.fragment_favorite_tab_fragment) {

    private val binding by FragmentViewBindingProperty(this, FragmentFavoriteTabFragmentBinding::class.java)

    @Inject
    lateinit var toolbarListener: ToolbarListener

    override fun onResume() {
        super.onResume()
        toolbarListener.setToolbarTitle(getString(R.string.favorite_toolbar_title))
        toolbarListener.showToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Built from this fragment, so the pages are child fragments that follow this fragment's
        // lifecycle.
        val adapter = FavoriteFragmentAdapter(this)
        binding.fragmentPager.adapter = adapter

        val strategy = FavoriteTabCallback(this, 0)
        // attach() needs the pager adapter already set and builds one tab per adapter item.
        TabLayoutMediator(binding.tabLayout, binding.fragmentPager, strategy).attach()
    }
}

/*
 * Shows a list of sort filters, lets the user pick one and applies it to the feedback list's view
 * model. The local FiltersViewModel owns the list and the current selection, and the adapter draws
 * it. The sort type already applied in the shared FeedbacksViewModel is pushed into that
 * selection, so the list opens with it marked. Taps only change the local selection. The apply
 * menu item copies the selected sort type back to the shared state and navigates up.
 */
package com.ixdevia.abookpro.feedbacks.filter

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import bottomnav.BottomNavListener
import androidx.navigation.fragment.NavHostFragment
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.feedbacks.databinding.FragmentFeedbackFiltersBinding
import com.ixdevia.abookpro.feedbacks.filter.common.FilterAdapter
import com.ixdevia.abookpro.feedbacks.filter.common.FilterItem
import com.ixdevia.abookpro.feedbacks.filter.common.FilterViewHolder
import com.ixdevia.abookpro.feedbacks.list.FeedbacksViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import toolbar.ToolbarListener

@AndroidEntryPoint
class FeedbackFilterFragment :
    Hilt_FeedbackFilterFragment(R.layout.fragment_feedback_filters),
    FilterViewHolder.FilterClickListener,
    Toolbar.OnMenuItemClickListener {

    @Inject
    lateinit var toolbarListener: ToolbarListener

    @Inject
    lateinit var bottomNavListener: BottomNavListener

    /**
     * Looked up on first use, which also resolves the owner of sharedViewModel.
     */
    private val navigator by lazy<NavController> { NavHostFragment.findNavController(this) }

    private val binding by FragmentViewBindingProperty(this, FragmentFeedbackFiltersBinding::class.java)

    // Scoped to the navigator's back stack entry when there is one, else to this fragment
    private val sharedViewModel by viewModels<FeedbacksViewModel>(
        ownerProducer = { navigator.previousBackStackEntry ?: this }
    )
    /**
     * Fragment-scoped, so a selection that is never applied is lost when this screen leaves the
     * back stack.
     */
    private val filtersViewModel by viewModels<FiltersViewModel>()

    private val filterAdapter by lazy { FilterAdapter(this) }

    /**
     * Shows the toolbar and hides the bottom bar while this screen is started; onStop reverses
     * both so other screens get their chrome back.
     */
    override fun onStart() {
        super.onStart()
        toolbarListener.showToolbar()
        bottomNavListener.hideBottomBar()
    }

    override fun onStop() {
        super.onStop()
        toolbarListener.hideToolbar()
        bottomNavListener.showBottomBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.filters.adapter = filterAdapter
        filtersViewModel.filters.run {
            // Collects only while the view is STARTED; collectLatest drops an unfinished handler
            // when a newer list arrives.
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    collectLatest {
                        while (view == null) {
                        }
                        filterAdapter.submitList(it)
                    }
                }
            }
        }
        // Keeps the local selection in line with the applied sort type, including when the shared
        // value changes while this screen is open.
        sharedViewModel.sortTypeState.run {
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    collectLatest {
                        while (view == null) {
                        }
                        filtersViewModel.selectSortType(it)
                    }
                }
            }
        }

        binding.toolbar.run {
            setOnMenuItemClickListener(this@FeedbackFilterFragment)
            setNavigationOnClickListener {
                navigator.navigateUp()
            }
        }
    }

    /**
     * Changes only the local selection; the shared sort type stays as it is until apply is tapped.
     */
    override fun onFilterSelected(item: FilterItem.SortFilterItem) {
        filtersViewModel.selectSortType(item.sortType)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Other menu items are consumed with no action.
        if (item.itemId != R.id.applyFilter) return true

        // Takes the first selected item. If none is selected, or it is not a sort item, the shared
        // state is left unchanged, but the screen still navigates up.
        filtersViewModel.filters.value.find(FilterItem::isSelected)?.let {
            if (it is FilterItem.SortFilterItem)
                sharedViewModel.sortTypeState.value = it.sortType
        }
        navigator.navigateUp()
        return true
    }
}

/*
 * Shows a list of sort and filter options under its own toolbar and lets the user pick one. The
 * fragment collects the view model's items flow while it is started and passes each list to the
 * adapter. Tapping an option writes a rebuilt list back into that same flow, so the adapter
 * redraws with the new selection. The toolbar navigation icon and the apply menu item both
 * navigate up. The app-wide toolbar and bottom bar are shown while the screen is resumed and
 * hidden when it pauses.
 */
package com.ixdevia.abookpro.mybooks.sort

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import bottomnav.BottomNavListener
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.mybooks.databinding.FragmentSortLocalBooksBinding
import com.ixdevia.abookpro.mybooks.sort.common.FilterAdapter
import com.ixdevia.abookpro.mybooks.sort.common.FilterItem
import com.ixdevia.abookpro.mybooks.sort.common.FilterViewHolder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import toolbar.ToolbarListener

@AndroidEntryPoint
class LocalBooksSortFragment : Hilt_LocalBooksSortFragment(R.layout.fragment_sort_local_books),
    FilterViewHolder.FilterClickListener, Toolbar.OnMenuItemClickListener {

    @Inject
    lateinit var toolbarListener: ToolbarListener

    @Inject
    lateinit var bottomNavListener: BottomNavListener

    private val binding: FragmentSortLocalBooksBinding by FragmentViewBindingProperty(
        this,
        FragmentSortLocalBooksBinding::class.java
    )
    /**
     * Lazy, so findNavController runs only on first use after the fragment is attached; the view
     * model's owner lambda also goes through it.
     */
    internal val navigator: NavController by lazy {
        findNavController()
    }

    // The view model is shared with the screen this one was opened from
    private val viewModel: LocalBooksSortViewModel by viewModels(
        ownerProducer = { navigator.previousBackStackEntry ?: error("Previous back stack entry is null") }
    )

    private val filtersAdapter: FilterAdapter by lazy {
        FilterAdapter(this)
    }

    /**
     * Paired with onPause, so the bars are visible only while this screen is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        toolbarListener.showToolbar()
        bottomNavListener.showBottomBar()
    }

    override fun onPause() {
        super.onPause()
        toolbarListener.hideToolbar()
        bottomNavListener.hideBottomBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            toolbar.setOnMenuItemClickListener(this@LocalBooksSortFragment)
            toolbar.setNavigationOnClickListener { navigator.navigateUp() }
            filters.adapter = filtersAdapter
        }
        bindItems(viewModel.items, filtersAdapter)
    }

    private fun bindItems(itemsFlow: Flow<List<FilterItem>>, adapter: FilterAdapter) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled below STARTED and restarted on each return to STARTED.
            // collectLatest drops the handling of an older list when a newer one arrives.
            this@LocalBooksSortFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                itemsFlow.collectLatest {
                    while (view == null) {
                        // Wait till view will be set
                    }
                    adapter.submitList(it)
                }
            }
        }
    }

    override fun onFilterSelected(item: FilterItem.Filter) {
        with(viewModel) {
            val type = item.type
            // Only the option with the chosen type stays selected
            items.value = items.value.map { filter ->
                if (filter is FilterItem.Filter) {
                    // Example: with options A, B and C and B tapped, the new list holds A
                    // unselected, B selected and C unselected; any item that is not a Filter is
                    // kept as it is.
                    FilterItem.Filter(filter.type, filter.type == type)
                } else {
                    filter
                }
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.applyFilter) {
            // apply filter
            navigator.navigateUp()
        }
        // Returns true for every menu item, so each click counts as handled even when it is not
        // applyFilter.
        return true
    }
}

/*
 * Shows a paged, searchable list of authors for a query passed in the navigation arguments, and
 * opens a book list when an author is tapped. The view model gets the initial query through an
 * assisted factory. Later edits overwrite viewModel.query and refresh the adapter. Two coroutines
 * tied to the view lifecycle feed paging data into the adapter and map its load states onto the
 * shimmer placeholder, the list and the empty view.
 */
package com.ixdevia.abookpro.search.author

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.AuthorListAdapter
import bottomnav.BottomNavListener
import com.google.android.gms.internal.ads.LoadStateChecks
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.common.strategies.BooksSourceStrategy
import com.ixdevia.abookpro.core.navigation.navigateWithDirections
import com.ixdevia.abookpro.core.view.hide
import com.ixdevia.abookpro.core.view.show
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.entities.Author
import com.ixdevia.abookpro.overview.collection.book.AssistedViewModelFactory
import com.ixdevia.abookpro.search.databinding.FragmentAuthorsSearchBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.paging.LinearLoadStateAdapter as LoadStateFooterAdapter
import toolbar.ToolbarListener
import shimmer.setShimmerVisible
import shimmer.shimmerObserver as shimmerLifecycleObserver

@AndroidEntryPoint
class AuthorsSearchFragment :
    Hilt_AuthorsSearchFragment(R.layout.fragment_authors_search),
    AuthorListAdapter.Listener{
    private val binding: FragmentAuthorsSearchBinding by FragmentViewBindingProperty(
        this,
        FragmentAuthorsSearchBinding::class.java
    )

    private val args by navArgs<AuthorsSearchFragmentArgs>()

    @Inject
    internal lateinit var factory: AuthorsSearchViewModel.AuthorsSearchViewModelFactory

    @Inject
    lateinit var toolbarListener: ToolbarListener

    @Inject
    lateinit var bottomNavListener: BottomNavListener

    /**
     * The lambda runs only when the view model is first created, so args.query seeds it only once;
     * a missing arguments bundle falls back to Bundle.EMPTY.
     */
    private val viewModel: AuthorsSearchViewModel by viewModels {
        AssistedViewModelFactory(this, { factory.create(args.query) }, arguments ?: Bundle.EMPTY)
    }

    internal val navigator by lazy { findNavController() }

    /**
     * One lazy adapter is shared by the footer, the paging collector and the load-state collector,
     * so they all see the same data and states.
     */
    private val authorsAdapter by lazy {
        AuthorListAdapter(this)
    }

    /**
     * The bars are hidden in onResume and shown again in onPause, so they are hidden only while
     * this screen is resumed.
     */
    override fun onResume() {
        super.onResume()
        toolbarListener.hideToolbar()
        bottomNavListener.hideBottomBar()
    }

    override fun onPause() {
        super.onPause()
        toolbarListener.showToolbar()
        bottomNavListener.showBottomBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            searchView.query = args.query
            authorsList.layoutManager = LinearLayoutManager(requireContext())
            // The footer's retry callback goes back to the same adapter that produced the failed
            // load.
            authorsList.adapter = authorsAdapter.withLoadStateFooter(LoadStateFooterAdapter { authorsAdapter.retry() })

            viewLifecycleOwner.lifecycle.addObserver(shimmer.root.shimmerLifecycleObserver())
        }

        with(binding) {
            // Each query change launches its own coroutine, and earlier ones are not cancelled, so
            // rapid edits can each set the query and refresh in turn.
            searchView.setOnQueryChangeListener { query ->
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    // The shimmer is shown and the list hidden before the one-second delay, so
                    // feedback is immediate; trimming makes " tolkien " and "tolkien" the same
                    // query.
                    binding.shimmer.root.show()
                    binding.authorsList.hide()
                    delay(1000)
                    viewModel.query = query.trim()
                    authorsAdapter.refresh()
                }
            }
            toolbar.setNavigationOnClickListener {
                navigator.navigateUp()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest drops an unfinished submission when newer PagingData arrives, and
                // repeatOnLifecycle stops collecting below STARTED and restarts on return.
                viewModel.authors.collectLatest { pagingData ->
                    // Spins until the fragment's view exists
                    while (view == null) {
                    }
                    authorsAdapter.submitData(pagingData)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                authorsAdapter.loadStateFlow.collectLatest { loadState ->
                    // Spins until the fragment's view exists
                    while (view == null) {
                    }
                    binding.shimmer.root.setShimmerVisible(LoadStateChecks.isRefreshing(loadState))
                    // With refresh NotLoading and items present, only the list shows; with refresh
                    // Error, the list is hidden and the empty view shows; while refresh is
                    // Loading, both are hidden.
                    binding.authorsList.isVisible =
                        loadState.refresh is LoadState.NotLoading && LoadStateChecks.hasItems(authorsAdapter)
                    binding.emptyView.root.isVisible =
                        loadState.refresh is LoadState.Error || loadState.refresh is LoadState.NotLoading && LoadStateChecks.isEmpty(authorsAdapter)
                }
            }
        }
    }

    override fun onAuthorClick(author: Author) {
        // The tapped author is wrapped in a ByAuthor strategy, which the book list receives as its
        // navigation argument.
        val destination = AuthorsSearchFragmentDirections.toBooksList(
            BooksSourceStrategy.ByAuthor(author)
        )
        navigator.navigateWithDirections(destination, null)
    }
}

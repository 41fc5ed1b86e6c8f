/*
 * Shows a paged grid of authors with a footer row for loading further pages, pull-to-refresh, and
 * navigation to a book list filtered by the tapped author. onViewCreated builds the adapter chain
 * and starts two collectors that run only while the fragment is at least STARTED: one passes
 * paging data from the view model to the adapter, and the other switches between the loading view
 * and the list. The registered listener and the concat adapter are kept in fields so onDestroyView
 * can detach them from the adapter.
 */
package com.ixdevia.abookpro.compilations.authors

import adapters.AuthorListAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.common.strategies.BooksSourceStrategy
import com.ixdevia.abookpro.compilations.databinding.FragmentAuthorsBinding
import com.ixdevia.abookpro.core.navigation.navigateWithDirections
import com.ixdevia.abookpro.core.paging.isCompleted
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.entities.Author
import dagger.hilt.android.AndroidEntryPoint
import com.ixdevia.abookpro.overview.ToBooksListAction as BooksListDirections
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.paging.LinearLoadStateAdapter as LoadStateFooterAdapter

@AndroidEntryPoint
class AuthorsListFragment : Hilt_AuthorsListFragment(0), AuthorListAdapter.Listener {

    internal val binding: FragmentAuthorsBinding by FragmentViewBindingProperty(this, FragmentAuthorsBinding::class.java)

    private val viewModel: AuthorsViewModel by viewModels()

    private val navigator: NavController by lazy { findNavController() }

    /**
     * Lazily created once per fragment instance, so it outlives each view; its links to a view are
     * cut in onDestroyView.
     */
    internal val authorsAdapter: AuthorListAdapter by lazy { AuthorListAdapter(this) }

    /**
     * Kept so onDestroyView can remove this exact lambda instance, because removal matches the
     * instance that was registered.
     */
    private var authorsLoadStateListener: ((CombinedLoadStates) -> Unit)? = null

    private var authorsConcatAdapter: ConcatAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // The column count comes from a resource, so it can differ by device configuration.
            val numberOfColumns = resources.getInteger(R.integer.authors_list_columns)
            val authorsGridLayoutManager = GridLayoutManager(requireContext(), numberOfColumns)
            authorsList.layoutManager = authorsGridLayoutManager
            // Retrying from the footer refreshes the whole author list.
            val footerAdapter = LoadStateFooterAdapter { authorsAdapter.refresh() }
            // Only the append state is forwarded, so the footer reflects loading and errors at the
            // end of the list, not the initial refresh.
            val loadStateListener: (CombinedLoadStates) -> Unit = { footerAdapter.loadState = it.append }
            authorsAdapter.addLoadStateListener(loadStateListener)
            authorsLoadStateListener = loadStateListener
            authorsList.adapter =
                ConcatAdapter(authorsAdapter, footerAdapter).also { authorsConcatAdapter = it }
            refreshLayout.setOnRefreshListener(AuthorsRefreshListener(this@AuthorsListFragment))
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection is cancelled when the fragment drops below STARTED and restarts on
                // return; collectLatest drops any unfinished submission once a newer PagingData
                // arrives.
                this@AuthorsListFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.authors.collectLatest {
                        // Waits until the fragment's view is available
                        while (view == null) {
                        }
                        authorsAdapter.submitData(it)
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                this@AuthorsListFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    authorsAdapter.isCompleted.collectLatest {
                        // Waits until the fragment's view is available
                        while (view == null) {
                        }
                        // When isCompleted emits true, the list is shown and the loading view is
                        // hidden; when it emits false, the reverse.
                        binding.loadingView.isVisible = it.not()
                        binding.authorsList.isVisible = it
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Detaches the view-era listener and the adapter before super.onDestroyView, so the
        // long-lived adapter keeps no link to the destroyed footer or concat adapter.
        authorsLoadStateListener?.let { authorsAdapter.removeLoadStateListener(it) }
        authorsLoadStateListener = null
        authorsConcatAdapter?.removeAdapter(authorsAdapter)
        authorsConcatAdapter = null
        super.onDestroyView()
    }

    override fun onAuthorClick(author: Author) {
        // Passes a ByAuthor strategy wrapping the clicked author, so the destination lists only
        // that author's books.
        navigator.navigateWithDirections(BooksListDirections(BooksSourceStrategy.ByAuthor(author)), null)
    }
}

/*
 * Shows paged search results for one search type and query, both read from the fragment arguments,
 * as a grid for books and a vertical list for other types. Editing the toolbar query starts a
 * delayed search: the view model receives the new text and the paging adapter is refreshed. Two
 * coroutines on the view lifecycle push paging data into the adapter and turn its load states into
 * progress and empty-view visibility. Clicks and favorite toggles from view holders go to the view
 * model. The main toolbar is hidden on resume and shown again when the view is destroyed.
 */
package com.garvedex.abook.presentation.search.detail

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.core.presentation.ArgDelegate
import com.garvedex.abook.core.presentation.viewModel.ViewModelFactory
import com.garvedex.abook.core.utils.gone
import com.garvedex.abook.core.utils.paging.isEmpty
import com.garvedex.abook.core.utils.setupGridLayoutManager
import com.garvedex.abook.core.utils.visible
import com.garvedex.abook.domain.entity.search.SearchType
import com.garvedex.abook.presentation.ToolbarListener
import com.garvedex.abook.presentation.common.stringArg
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.FragmentSearchDetailsBinding
import com.garvedex.abook.presentation.search.detail.common.SearchPagingAdapter
import com.garvedex.abook.presentation.search.detail.common.paging.SearchViewHolder
import com.garvedex.core.presentation.fragment.BaseFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

class SearchDetailFragment : BaseFragment<FragmentSearchDetailsBinding>(), SearchViewHolder.Callback {

    override val kodeinModule = Kodein.Module(this::class.java.simpleName) {
        bind<ViewModelProvider.Factory>() with singleton { ViewModelFactory(kodein.direct) }
        // View models are bound as ViewModel, tagged with their class simple name
        bind<ViewModel>(SearchDetailViewModel::class.java.simpleName) with provider {
            // Falls back to BOOKS when the type argument is missing. The query comes from the
            // arguments as well.
            SearchDetailViewModel(
                instance(), instance(), instance(), type ?: SearchType.BOOKS, query
            )
        }
    }

    private val type by ArgDelegate<SearchType>(this, SEARCH_TYPE_KEY)
    private val query by stringArg(QUERY_KEY)

    // Assigning a new job cancels the previous one
    private var cancelableJob: Job? = null
        set(value) {
            // Each query change replaces the job. Cancelling the old job first means only the last
            // edit within one second reaches the view model. For example, typing "a" then "ab"
            // quickly cancels the "a" job while it is still in its delay.
            field?.cancel()
            field = value
        }
    private val toolbarListener: ToolbarListener by instance()

    /**
     * Lazy, so the factory bound in kodeinModule builds the view model only on first access, from
     * the provider tagged with its class simple name.
     */
    override val viewModel: SearchDetailViewModel by lazy {
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>()).get(SearchDetailViewModel::class.java)
    }

    override fun viewCreated(savedInstanceState: Bundle?) {
        initRecycler()
        addObservers()
        setupSearchView(query)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the main toolbar stays hidden whenever this screen returns.
        // onDestroyView undoes this by showing it again.
        initToolbar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        toolbarListener.showToolbar()
    }

    private fun initToolbar() {
        toolbarListener.hideToolbar()
        binding.toolbar.toolbarMain.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun initRecycler() {
        val offsetSpacing = binding.searchList.resources.getDimensionPixelOffset(R.dimen.default_spacing_24dp)
        val gridItemWidth = binding.searchList.resources.getDimensionPixelOffset(R.dimen.list_item_book_width)
        binding.searchList.adapter = searchAdapter
        // Books get a grid sized from the item-width and spacing dimensions. Every other type gets
        // a plain vertical list.
        if (type == SearchType.BOOKS) binding.searchList.setupGridLayoutManager(
            isDetached,
            gridItemWidth,
            offsetSpacing
        ) else binding.searchList.layoutManager = LinearLayoutManager(binding.searchList.context).apply {
            orientation = RecyclerView.VERTICAL
        }
    }

    /**
     * Created on first use in initRecycler. The fragment is passed as the view holder callback, so
     * item events arrive in the overrides below.
     */
    private val searchAdapter: SearchPagingAdapter by lazy {
        SearchPagingAdapter(this)
    }

    private fun setupSearchView(query: String) {
        binding.toolbar.search.run {
            this.query = query
            setOnQueryChangeListener {
                cancelableJob = lifecycleScope.launch {
                    // The progress bar appears right away, before the delay. The load-state
                    // collector hides it once refresh is no longer loading.
                    binding.progress.visibility = View.VISIBLE
                    delay(1_000)
                    viewModel.search(it)
                    // Refresh is called only after the new query has been handed to the view
                    // model, so the reload uses it.
                    searchAdapter.refresh()
                }
            }
        }
    }

    @Suppress("EXPERIMENTAL_API_USAGE")
    private fun addObservers() {
        // collectLatest cancels submitting an older paging stream as soon as a newer one is
        // emitted.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.searchResult.collectLatest { searchData ->
                searchAdapter.submitData(searchData)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            searchAdapter.loadStateFlow.collectLatest { loadState ->
                binding.progress.visibility =
                    if (loadState.refresh is LoadState.Loading) View.VISIBLE else View.GONE
                if (loadState.isEmpty()) onSearchEmpty() else onSearchNotEmpty()
            }
        }
    }

    override fun onBookClick(book: Long) {
        viewModel.navigateToBook(book)
    }

    override fun setFavoriteState(bookId: Long, isFavorite: Boolean) {
        viewModel.setFavoriteState(bookId, isFavorite)
    }

    private fun onSearchEmpty() {
        binding.searchList.gone()
        binding.emptyView.root.visible()
        // The message embeds whatever text is in the toolbar search field at this moment.
        binding.emptyView.message.text =
            context?.getString(R.string.search_empty_message, binding.toolbar.search.query)
    }

    private fun onSearchNotEmpty() {
        binding.searchList.visible()
        binding.emptyView.root.gone()
    }

    override fun onPersonClick(id: Long, name: String) {
        // Person clicks navigate only for author and reader results. Any other type ignores them.
        when (type) {
            SearchType.AUTHORS -> viewModel.navigateToAuthor(id, name)
            SearchType.READERS -> viewModel.navigateToReader(id, name)
            else -> Unit
        }
    }

    companion object {
        /**
         * Type and query are stored under the keys read back by the argument delegates, so they
         * survive fragment recreation.
         */
        fun newInstance(type: SearchType, query: String) =
            SearchDetailFragment().apply {
                arguments = bundleOf(
                    QUERY_KEY to query,
                    SEARCH_TYPE_KEY to type
                )
            }

        private const val QUERY_KEY = "QUERY_KEY"
        private const val SEARCH_TYPE_KEY = "SEARCH_TYPE_KEY"
    }
}

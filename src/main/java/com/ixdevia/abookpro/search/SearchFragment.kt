/*
 * Drives a search screen that shows matching books, authors and readers in three sections. Each
 * change to the search view's text goes to the view model's search. The fragment collects the view
 * model's uiState while the view is at least STARTED and uses it to set the shimmer placeholders,
 * the empty view, the initial view and each section. Each section's "show all" button opens a
 * dedicated search screen with the current query. Item clicks from the three adapters come back
 * through the listener interfaces the fragment implements. The injected toolbar and bottom bar
 * listeners hide the host's bars in onStart and show them again in onStop.
 */
package com.ixdevia.abookpro.search

import app.search.adapter.AuthorAdapter
import app.search.adapter.BookAdapter
import app.search.adapter.ReaderAdapter
import app.analytics.AnalyticsManager
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import bottomnav.BottomNavListener
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.common.ad.AdsManager
import com.ixdevia.abookpro.common.strategies.BookInfoSourceStrategy
import com.ixdevia.abookpro.common.strategies.BooksSourceStrategy
import com.ixdevia.abookpro.core.layoutmanagers.AdaptiveGridLayoutManager
import com.ixdevia.abookpro.core.navigation.navigateOrLog
import com.ixdevia.abookpro.core.navigation.navigateWithDirections
import com.ixdevia.abookpro.core.navigation.navigateWithId
import com.ixdevia.abookpro.core.view.hide
import com.ixdevia.abookpro.core.view.show
import com.ixdevia.abookpro.core.view.showKeyboard
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.entities.search.SearchResult
import com.ixdevia.abookpro.entities.search.toAuthor
import com.ixdevia.abookpro.entities.search.toBook
import com.ixdevia.abookpro.entities.search.toReader
import com.ixdevia.abookpro.search.databinding.FragmentSearchBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import state.SearchUiState
import state.SectionState
import toolbar.ToolbarListener
import shimmer.shimmerObserver
import shimmer.setShimmerVisible as toggleShimmer

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment(R.layout.fragment_search),
    BookAdapter.OnBookClickListener, AuthorAdapter.OnAuthorClickListener,
    ReaderAdapter.OnReaderClickListener {
    /**
     * The binding for fragment_search is resolved through the delegate and read from onViewCreated
     * onward, so it is only touched while a view is expected to exist.
     */
    private val binding: FragmentSearchBinding by FragmentViewBindingProperty(
        this,
        FragmentSearchBinding::class.java
    )

    @Inject
    lateinit var toolbarListener: ToolbarListener

    @Inject
    lateinit var bottomNavListener: BottomNavListener

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var analyticManager: AnalyticsManager
    /**
     * Lazy, so findNavController is looked up on first use, when the fragment is already attached
     * to a navigation host, and then reused.
     */
    internal val navigator by lazy { findNavController() }
    /**
     * viewModels() scopes the view model to this fragment, so the query listener and the state
     * collector talk to the same instance, which also outlives view recreation.
     */
    private val searchViewModel: SearchViewModel by viewModels()

    /**
     * Each adapter gets this fragment as its click listener; being lazy on the fragment, the same
     * adapter instance is reattached if the view is recreated.
     */
    private val searchBooksAdapter: BookAdapter by lazy { BookAdapter(this) }
    private val searchAuthorsAdapter: AuthorAdapter by lazy { AuthorAdapter(this) }
    private val searchReadersAdapter: ReaderAdapter by lazy { ReaderAdapter(this) }

    /**
     * Hiding here and restoring in onStop keeps the shared host bars hidden only while this screen
     * is visible; dropping either half would leave the bars in the wrong state for other screens.
     */
    override fun onStart() {
        super.onStart()
        with(toolbarListener) { hideToolbar() }
        bottomNavListener.hideBottomBar()
    }

    override fun onStop() {
        super.onStop()
        with(toolbarListener) { showToolbar() }
        bottomNavListener.showBottomBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Logged on every view creation, including when the view is rebuilt after returning from
        // another screen.
        analyticManager.logEvent("START_SEARCH")

        binding.books.showAll.contentDescription =
            getString(R.string.show_all_books_content_description)
        binding.authors.showAll.contentDescription =
            getString(R.string.show_all_authors_content_description)
        binding.readers.showAll.contentDescription =
            getString(R.string.show_all_readers_content_description)

        binding.books.title.text = getString(R.string.books_toolbar_title)

        binding.books.recyclerView.apply {
            // Books use the adaptive grid, while authors and readers below use plain vertical
            // lists.
            layoutManager = AdaptiveGridLayoutManager(requireContext())
            adapter = searchBooksAdapter
        }

        binding.authors.title.text = getString(R.string.authors)
        binding.authors.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = searchAuthorsAdapter
        }

        binding.readers.title.text = getString(R.string.readers)

        binding.readers.recyclerView.apply {
            adapter = searchReadersAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        val editText = binding.searchView.editText

        // Focus is requested before showing the keyboard so typed text goes straight into the
        // search field.
        editText.requestFocus()
        editText.showKeyboard()

        // The observers are added to the view lifecycle rather than the fragment's, so the
        // placeholder animations follow the view's lifetime.
        viewLifecycleOwner.lifecycle.addObserver(binding.shimmer.books.root.shimmerObserver())
        viewLifecycleOwner.lifecycle.addObserver(binding.shimmer.authors.root.shimmerObserver())
        viewLifecycleOwner.lifecycle.addObserver(binding.shimmer.readers.root.shimmerObserver())

        binding.toolbar.setNavigationOnClickListener { navigator.popBackStack() }
        // Every query change is passed to the view model as is; results return only through
        // uiState, collected below.
        binding.searchView.setOnQueryChangeListener {
            searchViewModel.search(it)
        }

        // The query is read at click time, so the destination gets whatever text is in the field
        // now, even if results for it have not arrived yet.
        binding.books.showAll.setOnClickListener {
            navigator.navigateWithDirections(
                SearchFragmentDirections.toBookSearch(binding.searchView.query),
                null
            )
        }

        binding.authors.showAll.setOnClickListener {
            navigator.navigateWithDirections(ToAuthorsSearchAction(binding.searchView.query), null)
        }
        binding.readers.showAll.setOnClickListener {
            navigator.navigateWithDirections(ToReadersSearchAction(binding.searchView.query), null)
        }

        // repeatOnLifecycle stops collecting when the view drops below STARTED and resumes on the
        // next start; collectLatest cancels handling of an older state once a newer one is
        // emitted.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                searchViewModel.uiState.collectLatest {
                    // Waits until the fragment's view is available
                    while (view == null) {
                    }
                    val uiState = it
                    // The single loading flag drives both the placeholder container and its three
                    // animations: Loading gives true, so they are shown and animating; any other
                    // state gives false and stops them.
                    val loading = uiState is SearchUiState.Loading
                    binding.shimmer.root.isVisible = loading
                    binding.shimmer.books.root.toggleShimmer(loading)
                    binding.shimmer.authors.root.toggleShimmer(loading)
                    binding.shimmer.readers.root.toggleShimmer(loading)

                    when (uiState) {
                        is SearchUiState.Success -> {
                            binding.initView.root.hide()
                            binding.shimmer.root.hide()
                            // Sections are handled independently: Loaded submits the items and
                            // shows the section, Hidden hides it, and any other section state
                            // leaves its current visibility and list untouched.
                            when (uiState.books) {
                                is SectionState.Loaded -> {
                                    searchBooksAdapter.submitList(uiState.books.items)
                                    binding.books.root.show()
                                }

                                is SectionState.Hidden -> binding.books.root.hide()
                                else -> Unit
                            }
                            when (uiState.authors) {
                                is SectionState.Loaded -> {
                                    searchAuthorsAdapter.submitList(uiState.authors.items)
                                    binding.authors.root.show()
                                }

                                is SectionState.Hidden -> binding.authors.root.hide()
                                else -> Unit
                            }
                            when (uiState.readers) {
                                is SectionState.Loaded -> {
                                    searchReadersAdapter.submitList(uiState.readers.items)
                                    binding.readers.root.show()
                                }

                                is SectionState.Hidden -> binding.readers.root.hide()
                                else -> Unit
                            }
                        }

                        is SearchUiState.Empty -> {
                            // The message is formatted with the query currently in the field; for
                            // example, a query of "tolkien" is inserted into the empty-result
                            // template.
                            binding.emptyView.root.show()
                            binding.emptyView.messageView.text = getString(
                                R.string.search_empty_message_template,
                                binding.searchView.query
                            )
                            binding.books.root.hide()
                            binding.authors.root.hide()
                            binding.readers.root.hide()
                            binding.initView.root.hide()
                            binding.shimmer.root.hide()
                        }

                        is SearchUiState.Error -> {
                            // Every content area, including the empty view, is hidden, and no
                            // error text is set here.
                            binding.emptyView.root.hide()
                            binding.books.root.hide()
                            binding.authors.root.hide()
                            binding.readers.root.hide()
                            binding.initView.root.hide()
                            binding.shimmer.root.hide()
                        }

                        // Idle changes nothing, so whatever visibility the layout or the previous
                        // state left stays as it is.
                        SearchUiState.Idle -> Unit
                        // Result areas are hidden; the shimmer container was already made visible
                        // above, because loading is true.
                        SearchUiState.Loading -> {
                            binding.emptyView.root.hide()
                            binding.books.root.hide()
                            binding.authors.root.hide()
                            binding.readers.root.hide()
                            binding.initView.root.hide()
                        }
                    }
                }
            }
        }
    }

    /**
     * executeWithAd reports a Boolean. On true the book info graph opens through navigateOrLog,
     * and on false through navigateWithId. Both pass an AppBook strategy with the book's id under
     * the "strategy" key.
     */
    override fun onBookClick(book: SearchResult.SearchBook) {
        adsManager.executeWithAd { result ->
            when (result) {
                true -> navigator.navigateOrLog(
                    R.id.graph_book_info,
                    bundleOf(
                        "strategy" to BookInfoSourceStrategy.AppBook(book.id, null)
                    )
                )

                false -> navigator.navigateWithId(
                    R.id.graph_book_info,
                    bundleOf(
                        "strategy" to BookInfoSourceStrategy.AppBook(book.id, null)
                    )
                )
            }
        }
    }

    /**
     * The search item is converted to a book entity before the view model updates its favorite
     * state.
     */
    override fun onFavoriteClick(book: SearchResult.SearchBook) {
        val b = book.toBook()
        searchViewModel.setFavoriteState(b)
    }

    /**
     * Opens the book list filtered by the converted author.
     */
    override fun onAuthorClick(item: SearchResult.SearchPerson) {
        navigator.navigateWithDirections(
            SearchFragmentDirections.toBooksList(
                BooksSourceStrategy.ByAuthor(item.toAuthor())
            ),
            null
        )
    }

    /**
     * Same destination as an author click, but with a by-reader strategy built from the converted
     * reader.
     */
    override fun onReaderClick(reader: SearchResult.SearchPerson) {
        navigator.navigateWithDirections(
            SearchFragmentDirections.toBooksList(
                BooksSourceStrategy.ByReader(reader.toReader())
            ),
            null
        )
    }
}

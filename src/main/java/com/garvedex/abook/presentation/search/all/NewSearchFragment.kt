/*
 * Runs a search screen that sends each query change from the toolbar search field to
 * NewSearchViewModel and draws the returned FullSearchState as three sections: books in a grid,
 * and authors and readers in vertical lists. The fragment itself is the callback for all three
 * adapters, so item taps, favorite toggles and each section's button all become view model calls.
 * A progress indicator is shown when a query is sent and hidden whenever a state arrives. The host
 * toolbar is hidden on resume and shown again when the view is destroyed.
 */
package com.garvedex.abook.presentation.search.all

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvedex.abook.core.presentation.viewModel.ViewModelFactory
import com.garvedex.abook.core.utils.gone
import com.garvedex.abook.core.utils.hideKeyboard
import com.garvedex.abook.core.utils.setupGridLayoutManager
import com.garvedex.abook.core.utils.visible
import com.garvedex.abook.domain.entity.search.SearchResult.SearchBook
import com.garvedex.abook.domain.entity.search.SearchResult.SearchPerson
import com.garvedex.abook.domain.entity.search.SearchType
import com.garvedex.abook.presentation.ToolbarListener
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.FragmentNewSearchBinding
import com.garvedex.abook.presentation.search.all.FullSearchState.EmptySearch
import com.garvedex.abook.presentation.search.all.SearchState.Content
import com.garvedex.abook.presentation.search.all.SearchState.EmptyContent
import com.garvedex.abook.presentation.search.all.common.SearchAuthorsAdapter
import com.garvedex.abook.presentation.search.all.common.SearchBooksAdapter
import com.garvedex.abook.presentation.search.all.common.SearchReadersAdapter
import com.garvedex.abook.views.collection_view.OnButtonClickListener
import com.garvedex.core.presentation.fragment.BaseFragment
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

class NewSearchFragment : BaseFragment<FragmentNewSearchBinding>(),
    SearchBooksAdapter.Callback, SearchAuthorsAdapter.Callback, SearchReadersAdapter.Callback {

    private val toolbarListener by instance<ToolbarListener>()

    /**
     * Recyclers get their adapters before the observer is registered, so a state delivered as soon
     * as observation starts already has lists to fill.
     */
    override fun viewCreated(savedInstanceState: Bundle?) {
        initRecycler()
        addObservers()
        initSearchView()
        initListeners()
    }

    override fun onResume() {
        super.onResume()
        toolbarListener.hideToolbar()
    }

    override fun onDestroyView() {
        // Undoes the hideToolbar call from onResume once this screen's view goes away.
        toolbarListener.showToolbar()
        super.onDestroyView()
    }

    //region init
    private fun initSearchView() {
        binding.toolbar.search.apply {
            // Reported once per view creation, and focus goes to the field so typing can start at
            // once.
            viewModel.reportStartSearch()
            editText.requestFocus()
        }
    }

    private fun initListeners() {
        binding.apply {
            // Progress stays visible until renderSearch receives the next state from the view
            // model.
            toolbar.search.setOnQueryChangeListener {
                progress.visible()
                viewModel.search(it)
            }
            toolbar.toolbarMain.setNavigationOnClickListener {
                // The keyboard is hidden before leaving so it does not stay open over the previous
                // screen.
                it.hideKeyboard()
                activity?.onBackPressed()
            }
        }
    }

    private fun initRecycler() {
        binding.apply {
            // Both values are pixel sizes and are handed with isDetached to
            // setupGridLayoutManager, which sets up the books grid.
            val windowInset = resources.getDimensionPixelOffset(R.dimen.default_spacing_24dp)
            val columnWidth = resources.getDimensionPixelOffset(R.dimen.list_item_book_width)
            books.recycler.setupGridLayoutManager(isDetached, columnWidth, windowInset)
            books.setCvListAdapter(searchBooksAdapter)
            // Each section's button opens the detail search for its own SearchType.
            books.setCvButtonClickListener(object : OnButtonClickListener {
                override fun onButtonClick() {
                    viewModel.navigateToSearchDetail(SearchType.BOOKS)
                }
            })

            // Authors and readers are plain vertical lists, unlike the books grid.
            authors.recycler.apply {
                layoutManager =
                    LinearLayoutManager(authors.context).apply {
                        orientation = LinearLayoutManager.VERTICAL
                    }
            }
            authors.setCvListAdapter(searchAuthorsAdapter)
            authors.setCvButtonClickListener(object : OnButtonClickListener {
                override fun onButtonClick() {
                    viewModel.navigateToSearchDetail(SearchType.AUTHORS)
                }
            })
            readers.recycler.apply {
                layoutManager =
                    LinearLayoutManager(readers.context).apply {
                        orientation = LinearLayoutManager.VERTICAL
                    }
            }
            readers.setCvListAdapter(searchReadersAdapter)
            readers.setCvButtonClickListener(object : OnButtonClickListener {
                override fun onButtonClick() {
                    viewModel.navigateToSearchDetail(SearchType.READERS)
                }
            })
        }
    }

    private fun addObservers() {
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, and a new
        // observer is added each time the view is created.
        viewModel.searchResult.observe(viewLifecycleOwner, Observer {
            renderSearch(it)
        })
    }
    //endregion

    //region render
    private fun renderSearch(it: FullSearchState) {
        // Hidden first so that any state, content or empty, ends the loading indicator.
        binding.progress.gone()
        // For Content each section is drawn on its own: books Content, authors EmptyContent and
        // readers Content show books and readers and hide authors.
        when (it) {
            is FullSearchState.Content -> {
                binding.emptyView.root.gone()
                renderBooksSearch(it.books)
                renderAuthorsSearch(it.authors)
                renderReadersSearch(it.readers)
            }
            is EmptySearch -> renderEmptySearch()
        }
    }

    private fun renderAuthorsSearch(authors: SearchState<SearchPerson>) {
        with(binding) {
            when (authors) {
                is Content -> {
                    searchAuthorsAdapter.submitList(authors.data)
                    this.authors.visible()
                }
                is EmptyContent -> this.authors.gone()
            }
        }
    }

    private fun renderReadersSearch(readers: SearchState<SearchPerson>) {
        with(binding) {
            when (readers) {
                is Content -> {
                    this.readers.visible()
                    searchReadersAdapter.submitList(readers.data)
                }
                is EmptyContent -> this.readers.gone()
            }
        }
    }

    private fun renderBooksSearch(books: SearchState<SearchBook>) {
        with(binding) {
            when (books) {
                is Content -> {
                    this.books.visible()
                    searchBooksAdapter.submitList(books.data)
                }
                is EmptyContent -> this.books.gone()
            }
        }
    }

    private fun renderEmptySearch() {
        with(binding) {
            // The section renderers are reused with EmptyContent to hide all three sections before
            // the empty message is shown.
            renderReadersSearch(EmptyContent)
            renderAuthorsSearch(EmptyContent)
            renderBooksSearch(EmptyContent)
            emptyView.root.visible()
            // The message is built from the text currently in the search field, not from the
            // state.
            emptyView.message.text =
                getString(R.string.search_empty_message, toolbar.search.query.toString())
        }
    }

    override fun onBookClick(bookId: Long) {
        viewModel.navigateToBookInfo(bookId)
    }

    override fun onFavoriteClick(bookId: Long, isFavorite: Boolean) {
        // The flag from the adapter is passed on unchanged.
        viewModel.setFavoriteState(bookId, isFavorite)
    }

    override fun onAuthorClick(author: SearchPerson) {
        // Both id and name go to navigation, so the target screen gets the name without another
        // lookup.
        viewModel.navigateToAuthor(author.id, author.name)
    }

    override fun onReaderClick(reader: SearchPerson) {
        viewModel.navigateToReader(reader.id, reader.name)
    }
    //endregion

    //region viewModel
    override val kodeinModule = Kodein.Module(this::class.java.simpleName) {
        // A single factory is kept for this module, and the view model is bound under a tag as a
        // provider, so each lookup of that tag builds a new instance from four injected
        // dependencies.
        bind<ViewModelProvider.Factory>() with singleton { ViewModelFactory(kodein.direct) }

        bind<ViewModel>("NewSearchViewModel") with provider {
            NewSearchViewModel(
                instance(),
                instance(), instance(), instance()
            )
        }
    }

    override val viewModel: NewSearchViewModel by lazy {
        // Scoped to the fragment, so the same view model survives view recreation and keeps the
        // last search state.
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>())
            .get(NewSearchViewModel::class.java)
    }

    /**
     * The adapters live with the fragment rather than the view, so the same instances are
     * reattached when the view is recreated, and submitList replaces their contents.
     */
    private val searchBooksAdapter by lazy {
        return@lazy SearchBooksAdapter(this)
    }

    private val searchAuthorsAdapter by lazy {
        return@lazy SearchAuthorsAdapter(this)
    }

    private val searchReadersAdapter by lazy {
        return@lazy SearchReadersAdapter(this)
    }
    //endregion

    companion object {
        /**
         * Takes no arguments; the screen gets all its input from the search field.
         */
        fun newInstance() = NewSearchFragment()
    }
}

/*
 * Fills the info page from the book the shared view model emits. onViewCreated attaches the
 * adapter, sets the fixed texts and the click listeners, then collects bookState while the view is
 * STARTED and rewrites every view for each book. Taps on recommended books go back to the view
 * model. Its binding is usable only while the view exists.
 */
package com.ixdevia.abookpro.bookinfo.portrait.views

import app.analytics.AnalyticsManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import booklist.BookAdapter
import com.garvedex.abook.core.utils.TimeUtils
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.BookPlayerViewModel
import com.ixdevia.abookpro.bookinfo.databinding.FragmentBookInfoBinding
import com.ixdevia.abookpro.bookinfo.dialogs.ClickHandler
import com.ixdevia.abookpro.bookinfo.dialogs.DialogClickListener
import com.ixdevia.abookpro.bookinfo.player.PlayerClickListener
import com.ixdevia.abookpro.common.recycler.viewholders.books.BookViewHolder
import com.ixdevia.abookpro.core.navigation.getCurrentEntry
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.entities.Book
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The info page of the book player screen. It shares the BookPlayerViewModel that the player
 * screen keeps in the current navigation entry, so both pages show the same book.
 */
@Deprecated("")
@AndroidEntryPoint
class BookInfoFragment : Hilt_BookInfoFragment(R.layout.fragment_book_info), BookViewHolder.BookActionCallback {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Lazy, so the NavController is looked up on first use. findNavController throws
     * IllegalStateException if this fragment is not hosted in a navigation graph.
     */
    val navigator by lazy { NavHostFragment.findNavController(this) }

    /**
     * The store is resolved on first access to viewModel, not at construction. The view model
     * therefore lives in the navigation entry's store rather than this fragment's.
     */
    val viewModel: BookPlayerViewModel by createViewModelLazy(
        BookPlayerViewModel::class,
        storeProducer = { navigator.getCurrentEntry().viewModelStore }
    )

    private val binding by FragmentViewBindingProperty(this, FragmentBookInfoBinding::class.java)

    /**
     * Created once per fragment instance and kept across view recreations. Each new RecyclerView
     * gets this same adapter in onViewCreated.
     */
    private val booksAdapter by lazy { BookAdapter(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.similarBooksList.adapter = booksAdapter
        // This title is found by id in the inflated view rather than through the binding.
        view.findViewById<TextView>(R.id.similarTitle).setText(R.string.similar_books_title)
        binding.emptySimilarMessage.setText(R.string.similar_books_empty_message)
        binding.author.setOnClickListener(ActionClickListener(0, this))
        binding.rating.root.setOnClickListener(NavigationClickListener(0, this))
        binding.genre.setOnClickListener(DialogClickListener(2, this))
        binding.reader.setOnClickListener(ClickHandler(1, this))
        binding.tvSeries.setOnClickListener(PlayerClickListener(1, this))
        // The scope is cancelled when the view is destroyed. repeatOnLifecycle restarts the
        // collection each time the view returns to STARTED, so the views are refilled after the
        // view is recreated.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // With collectLatest, a newer book cancels any work still running for an older
                // one.
                viewModel.bookState.collectLatest { book ->
                    with(binding) {
                        title.text = book.title
                        description.text = book.description
                        author.text = book.author.name
                        reader.text = book.reader.name
                        time.text = TimeUtils.millisecondsToTime(book.totalTime)
                        // Uses the default ", " separator: genres named Fantasy and Horror show
                        // "Fantasy, Horror", and no genres show an empty text.
                        genre.text = book.genres.joinToString { it.name }
                        // A null series or an empty name hides the label. In that case the text is
                        // still set, to the null name.
                        tvSeries.isVisible = book.series?.name?.isNotEmpty() == true
                        tvSeries.text = book.series?.name
                        // The rating block as the book screen fills it: stars, value and the count of ratings
                        rating.ratingBar.rating = book.rate.toFloat()
                        rating.rateText.text = book.rate.toString()
                        // rateCount both picks the plural form and fills the number, so 1 and 5
                        // can use different wording.
                        rating.rateCountText.text =
                            resources.getQuantityString(R.plurals.rate_comment_count, book.rateCount, book.rateCount)
                        // The empty message depends on the list the book holds, not on what the
                        // adapter has displayed yet.
                        emptySimilarMessage.isVisible = book.recommendedBooks.isEmpty()
                        booksAdapter.submitList(book.recommendedBooks)
                    }
                }
            }
        }
    }

    // A recommended book opens through the shared view model, as on the book screen
    override fun onBookOpen(book: Book) = viewModel.onBookClick(book)

    /**
     * The view model decides the new favourite state.
     */
    override fun onFavoriteToggle(book: Book) = viewModel.setFavoriteState(book)

    /**
     * Delete, details, share and retry have no effect from this page.
     */
    override fun onBookDelete(book: Book) = Unit

    override fun onBookDetails(book: Book) = Unit

    override fun onBookShare(book: Book) = Unit

    override fun onRetryDownload(book: Book) = Unit
}

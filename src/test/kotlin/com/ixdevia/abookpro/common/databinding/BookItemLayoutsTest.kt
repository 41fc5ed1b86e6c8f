/*
 * Inflates the book item layouts under AppTheme, binds a Book through each view holder and checks
 * the texts, the favourite box and which BookActionCallback methods the clicks reach. The grid
 * holder is made through create and read back through ItemBookBinding.bind on its itemView. The
 * horizontal holder is given a binding inflated by hand. The download item layout is only
 * inflated, and its included panels are checked by id.
 */
package com.ixdevia.abookpro.common.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.common.recycler.viewholders.books.BookItemViewHolder
import com.ixdevia.abookpro.common.recycler.viewholders.books.BookViewHolder
import com.ixdevia.abookpro.common.recycler.viewholders.books.HorizontalBookViewHolder
import com.ixdevia.abookpro.entities.Author
import com.ixdevia.abookpro.entities.Book
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The book item view holders inflate their layouts with the app theme, bind a book and hand its taps on.
 */
@RunWith(RobolectricTestRunner::class)
class BookItemLayoutsTest {
    /**
     * Inflating under AppTheme lets the theme attributes the layouts use resolve.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)
    /**
     * Only a parent for inflating and create(); nothing is added to it.
     */
    private val parent = FrameLayout(context)

    @Test
    fun bookHoldersBindABookAndSendItsTaps() {
        val opened = mutableListOf<Book>()
        val favourites = mutableListOf<Book>()
        // Records the open and favourite taps and ignores the other four actions.
        val callback = object : BookViewHolder.BookActionCallback {
            override fun onBookOpen(book: Book) { opened += book }
            override fun onFavoriteToggle(book: Book) { favourites += book }
            override fun onBookDelete(book: Book) = Unit
            override fun onBookDetails(book: Book) = Unit
            override fun onBookShare(book: Book) = Unit
            override fun onRetryDownload(book: Book) = Unit
        }
        val book = Book(id = 101, title = "The Time Machine", author = Author(name = "H. G. Wells"), favorite = true)

        val grid = BookItemViewHolder.create(parent, callback)
        grid.bind(book, false)
        // Binding the holder's itemView reaches the included book card without keeping a reference
        // from the holder.
        val card = ItemBookBinding.bind(grid.itemView).book
        assertEquals("The Time Machine", card.title.text.toString())
        assertEquals("H. G. Wells", card.author.text.toString())
        assertTrue(card.favoriteCheckBox.isChecked)
        assertEquals(View.GONE, card.ivSelected.visibility)
        card.root.performClick()
        card.favoriteCheckBox.performClick()
        // One root click and one favourite click each reached their callback once, with the bound
        // book.
        assertEquals(listOf(book), opened)
        assertEquals(listOf(book), favourites)
        // In selection mode a tap selects: the selection marks show and the book is not opened
        grid.bind(book, true)
        assertEquals(View.VISIBLE, card.ivSelected.visibility)
        card.root.performClick()
        // Still 1, so the click in selection mode did not call onBookOpen.
        assertEquals(1, opened.size)

        val row = ItemHorisontalBookBinding.inflate(inflater, parent, false)
        // The copy differs only in its title, so the last opened book is told apart by "Walden".
        HorizontalBookViewHolder(row, callback).bind(book.copy(title = "Walden"), false)
        assertEquals("Walden", row.bookLayout.title.text.toString())
        row.bookLayout.root.performClick()
        assertEquals("Walden", opened.last().title)
    }

    @Test
    fun downloadItemHoldsOnePanelPerDownloadState() {
        val item = ItemDownloadBookViewHolderBinding.bind(
            inflater.inflate(R.layout.item_download_book_view_holder, parent, false)
        )
        // Each nested binding property resolves only if its included layout is there with the
        // expected id, so these asserts check the include structure.
        assertEquals(R.id.iv_book_image, item.backgroundBook.bookImage.id)
        assertEquals(R.id.downloadProgress, item.itemRunningDownloadBook.downloadProgress.id)
        assertEquals(R.id.ivRetry, item.itemErrorDownloadBook.ivRetry.id)
        assertEquals(R.id.item_prepare_downloading_book, item.itemPrepareDownloadingBook.root.id)
        // The delete button of the downloaded panel is visible right after inflation, with nothing
        // bound.
        assertEquals(View.VISIBLE, item.itemDownloadedBook.deleteButton.visibility)
    }
}

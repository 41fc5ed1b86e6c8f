package com.ixdevia.abookpro.common.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ixdevia.abookpro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The book item layouts inflate with the app theme and hold every view their holders bind.
 */
@RunWith(RobolectricTestRunner::class)
class BookItemLayoutsTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)
    private val parent = FrameLayout(context)

    @Test
    fun gridAndHorizontalItemsHoldTheBookCard() {
        val grid = ItemBookBinding.inflate(inflater, parent, false)
        assertSame(grid.rootView, grid.root)
        assertEquals(R.id.tv_progress_read, grid.book.tvProgressRead.id)
        assertEquals(R.id.iv_selected, grid.book.ivSelected.id)
        assertEquals(R.id.selected_background_item, grid.book.selectedBackgroundItem.id)

        val horizontal = ItemHorisontalBookBinding.inflate(inflater, parent, true)
        assertSame(parent, horizontal.root.parent)
        assertEquals(R.id.isFavorite, horizontal.bookLayout.favoriteCheckBox.id)
    }

    @Test
    fun downloadItemHoldsOnePanelPerDownloadState() {
        val item = ItemDownloadBookViewHolderBinding.bind(
            inflater.inflate(R.layout.item_download_book_view_holder, parent, false)
        )
        assertEquals(R.id.iv_book_image, item.backgroundBook.bookImage.id)
        assertEquals(R.id.downloadProgress, item.itemRunningDownloadBook.downloadProgress.id)
        assertEquals(R.id.ivRetry, item.itemErrorDownloadBook.ivRetry.id)
        assertEquals(R.id.item_prepare_downloading_book, item.itemPrepareDownloadingBook.root.id)
        assertEquals(View.VISIBLE, item.itemDownloadedBook.deleteButton.visibility)
    }
}

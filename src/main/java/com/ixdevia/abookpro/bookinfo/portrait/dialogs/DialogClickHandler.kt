/*
 * Fires one of three row callbacks, chosen by type. With 0, a PlaylistItem's position goes to
 * PlaylistAdapter's callback; with 1, a BookSeries goes to BookViewHolder's callback; with any
 * other value, a SearchPerson goes to AuthorAdapter's listener.
 */
package com.ixdevia.abookpro.bookinfo.portrait.dialogs

import android.view.View
import com.ixdevia.abookpro.bookinfo.common.PlaylistItem
import com.ixdevia.abookpro.entities.errors.BookSeries
import com.ixdevia.abookpro.entities.search.SearchResult
import app.search.adapter.AuthorAdapter
import app.ui.bookitem.BookViewHolder

class DialogClickHandler(
    private val type: Int,
    private val holder: Any,
    private val item: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                item as PlaylistItem
                with(holder as PlaylistAdapter) {
                    // The position comes from the item itself, not from the view holder's adapter
                    // position.
                    this.callback.onTrackSelected(item.position)
                }
            }

            1 -> {
                item as BookSeries
                with(holder as BookViewHolder) {
                    this.callback.onItemClick(item)
                }
            }

            else -> {
                item as SearchResult.SearchPerson
                with(holder as AuthorAdapter) {
                    this.listener.onAuthorClick(item)
                }
            }
        }
    }
}

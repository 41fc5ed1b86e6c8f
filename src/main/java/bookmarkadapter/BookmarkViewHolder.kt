/*
 * Paged adapter of bookmark cards. onBindViewHolder fills an ItemHolder from getItem, and each
 * ItemHolder keeps its bookmark id for idProvider(). The tracker's isSelected shows or hides a
 * card's selected mark. DiffCallback matches items by id and compares their contents with equals.
 */
package bookmarkadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.selection.IdentifiableItem
import app.util2.ItemDetailsLookup
import app.util2.SelectionTracker
import com.bumptech.glide.Glide
import com.ixdevia.abookpro.entities.Bookmark
import com.ixdevia.abookpro.favorite.databinding.ItemBookmarkBinding
import com.garvedex.abook.core.utils.TimeUtils

/**
 * Paged adapter of the bookmarks tab: one card per bookmark, keyed by the bookmark id for the
 * selection tracker. A tap plays the bookmark while nothing is selected; the tracker handles taps
 * and long presses during a selection.
 */
class BookmarkViewHolder(
    val listener: Listener
) : PagingDataAdapter<Bookmark, BookmarkViewHolder.ItemHolder>(DiffCallback) {

    interface Listener {
        fun onBookmarkClick(bookmark: Bookmark)
    }

    /**
     * While this is null, no card shows the selected mark and a tap always reports the bookmark.
     */
    var selectionTracker: SelectionTracker<Long>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(ItemBookmarkBinding.bind(
            LayoutInflater.from(parent.context).inflate(com.ixdevia.abookpro.R.layout.item_bookmark, parent, false)
        ))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        // getItem gives null for a paging placeholder, and then the holder is left with what it
        // last showed.
        getItem(position)?.let { holder.bind(it) }
    }

    inner class ItemHolder(
        private val binding: ItemBookmarkBinding
    ) : RecyclerView.ViewHolder(binding.root), IdentifiableItem<Long> {

        /**
         * Stays null until the first bind, so id() returns null before that.
         */
        private var bookmarkId: Long? = null

        fun bind(item: Bookmark) {
            bookmarkId = item.id
            binding.title.text = item.bookName
            binding.description.text = item.text
            binding.time.text = TimeUtils.millisecondsToTime(item.time)
            Glide.with(binding.image).load(item.imageUrl).into(binding.image)
            // Read at bind time, so a card shows a change in selection only when it is bound
            // again.
            binding.selectedGroup.isVisible = selectionTracker?.isSelected(item.id) == true
            binding.root.setOnClickListener {
                // Reports the tap only when the tracker is null or has nothing selected.
                if (selectionTracker?.hasSelection() != true) listener.onBookmarkClick(item)
            }
        }

        override fun idProvider() = object : ItemDetailsLookup.IdProvider<Long> {
            // RecyclerView.NO_POSITION (-1) when the holder is not bound to an adapter position.
            override fun position(): Int = bindingAdapterPosition
            override fun id(): Long? = bookmarkId
        }
    }

    object DiffCallback : DiffUtil.ItemCallback<Bookmark>() {
        /**
         * Matching by id lets a bookmark whose text changed stay the same item and only be
         * rebound.
         */
        override fun areItemsTheSame(oldItem: Bookmark, newItem: Bookmark) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Bookmark, newItem: Bookmark) = oldItem == newItem
    }
}

/*
 * Shows playlist tracks as cards, highlights selected ones and reports taps to the callback. Rows
 * are inflated in onCreateViewHolder and filled in onBindViewHolder. Each bind attaches a new
 * DialogClickHandler of type 0, which calls callback.onTrackSelected with the item's own position.
 * TrackDiffCallback lets ListAdapter match rows by track id and rebind them when any other field,
 * such as selection, differs.
 */
package com.ixdevia.abookpro.bookinfo.portrait.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import com.garvedex.abook.core.utils.TimeUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.common.PlaylistItem
import com.ixdevia.abookpro.bookinfo.databinding.ItemTrackBinding

class PlaylistAdapter(
    callback: PlaylistDialog
) : ListAdapter<PlaylistItem, PlaylistAdapter.TrackViewHolder>(TrackDiffCallback) {

    /**
     * The PlaylistDialog argument is kept only as an OnTrackSelectedListener, which is the view
     * DialogClickHandler calls through.
     */
    val callback: OnTrackSelectedListener = callback

    override fun onBindViewHolder(holder: TrackViewHolder, position: Int) {
        val item = getItem(position)
        val context = holder.itemView.context
        // Selected items get the primary50 card colour and all others the window background
        // colour; the resource id is resolved to a colour int just below.
        val color = if (item.isSelected) R.color.primary50 else R.color.window_background_color
        val selectedColor = color.let {
            ContextCompat.getColor(context, it)
        }

        with(holder.binding) {
            rootView.setCardBackgroundColor(selectedColor)
            // The track time is scaled by 1000 before it is formatted, so 90 becomes 90000.
            trackName.text = context.getString(
                R.string.playlist_item_name_template,
                item.track.name,
                TimeUtils.millisecondsToTime(item.track.time * 1000)
            )

            rootView.setOnClickListener(DialogClickHandler(0, this@PlaylistAdapter, item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackViewHolder {
        val binding = ItemTrackBinding
            .bind(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.item_track, parent, false)
            )

        return TrackViewHolder(binding)
    }

    object TrackDiffCallback : DiffUtil.ItemCallback<PlaylistItem>() {
        override fun areContentsTheSame(oldItem: PlaylistItem, newItem: PlaylistItem): Boolean =
            oldItem == newItem

        /**
         * The same track id means the same row, so a change of selection only rebinds that card
         * rather than removing and inserting it.
         */
        override fun areItemsTheSame(oldItem: PlaylistItem, newItem: PlaylistItem): Boolean =
            oldItem.track.id == newItem.track.id
    }

    inner class TrackViewHolder(
        val binding: ItemTrackBinding
    ) : RecyclerView.ViewHolder(binding.rootView)

    fun interface OnTrackSelectedListener {
        fun onTrackSelected(position: Int)
    }
}

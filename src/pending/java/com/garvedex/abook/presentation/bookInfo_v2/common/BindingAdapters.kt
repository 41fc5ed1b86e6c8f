/*
 * Data binding adapters that copy LiveData values from the book player screen into its views. Each
 * adapter reads the LiveData's current value once per call, and most fall back to a default when
 * that value is null. The seekProgressEvent adapter instead hands the seek bar's final position to
 * the player delegate.
 */
package com.garvedex.abook.presentation.bookInfo_v2.common

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.garvedex.abook.core.utils.TimeUtils
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.views.player_view.VerticalPlayerButtonsView

@BindingAdapter("bookImage")
fun setupBookImage(imv: AppCompatImageView, ld: LiveData<Book>) {
    // The book drawable is shown while the image loads and again if the load fails.
    Glide.with(imv.context)
        .load(ld.value?.imageUrl)
        .placeholder(R.drawable.book)
        .error(R.drawable.book)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(imv)
}

@BindingAdapter("isFavorite")
fun setupIsFavorite(imv: AppCompatImageView, ld: LiveData<Boolean>) {
    // The red icon appears only for an explicit true, so null and false both show gray.
    imv.setImageResource(
        if (ld.value == true) R.drawable.ic_favorite_red_24dp
        else R.drawable.ic_favorite_gray_24dp
    )
}

@BindingAdapter("bookAuthor")
fun setupBookAuthor(tv: TextView, ld: LiveData<Book>) {
    tv.text = ld.value?.author?.name ?: ""
}

@BindingAdapter("bookReader")
fun setupBookReader(tv: TextView, ld: LiveData<Book>) {
    tv.text = ld.value?.reader?.name ?: ""
}

@BindingAdapter("bookDuration")
fun setupBookDuration(tv: TextView, ld: LiveData<Book>) {
    try {
        // A missing book or total time formats as 0. Any exception from formatting leaves the text
        // empty.
        tv.text = TimeUtils.millisecondsToTime(ld.value?.totalTime ?: 0)
    } catch (e: Exception) {
        tv.text = ""
    }
}

@BindingAdapter("bookGenres")
fun setupBookGenres(tv: TextView, ld: LiveData<Book>) {
    // Only the first genre is shown, and "-" appears when there are no genres or the list is
    // empty.
    tv.text = ld.value?.genres?.firstOrNull()?.name ?: "-"
}

@BindingAdapter("bookSeries")
fun setupBookSeries(tv: TextView, ld: LiveData<Book>) {
    // The same string sets visibility, so the view is hidden when there is no series or its name
    // is empty.
    tv.text = (ld.value?.series?.name ?: "").also {
        tv.visibility =
            if (it.isEmpty()) View.GONE
            else View.VISIBLE
    }
}

@BindingAdapter("trackDuration")
fun setupTrackDuration(tv: TextView, ld: LiveData<Long>) {
    // A null value returns early and leaves the previous text in place.
    tv.text = ld.value?.let {
        TimeUtils.millisecondsToTime(it)
    } ?: return
}

@BindingAdapter("seekBarProgress")
fun setupSeekBarProgress(sb: SeekBar, ld: LiveData<Int>) {
    sb.progress = ld.value ?: 0
}

@BindingAdapter("seekProgressEvent")
fun setupSeekBarProgress(sb: SeekBar, d: BookPlayerContract.PlayerDelegate) {
    sb.setOnSeekBarChangeListener(
        object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // Seeking happens only when the thumb is released, using its final progress.
            // onProgressChanged ignores the steps in between.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                d.onSeekToPercentProgress(seekBar.progress)
            }

            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int, fromUser: Boolean
            ) {
            }
        }
    )
}

@BindingAdapter("handlePlayBtn")
fun handlePlayBtn(v: VerticalPlayerButtonsView, ld: LiveData<Boolean>) {
        // A null value counts as not playing.
        v.setPlaying(ld.value ?: false)
}

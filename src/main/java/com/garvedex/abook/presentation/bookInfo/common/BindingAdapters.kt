/*
 * Data-binding adapters that turn LiveData flags and numbers from layout expressions into view
 * state. They set a play or pause icon, toggle visibility, enable and tint download buttons,
 * attach a long-click lambda, and label a download button with a readable size.
 */
package com.garvedex.abook.presentation.bookInfo.common

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.utils.ByteUtils

@BindingAdapter("app:playedState")
fun changeStatePlayPauseBook(view: AppCompatImageView, state: LiveData<Boolean>?) {
	try {
		// A null LiveData or a null value counts as not playing, so the play icon is shown.
		val isPlayed = state?.value == true
		// The tag holds the opposite of isPlayed, so it is true while the play icon is showing.
		view.tag = !isPlayed
		view.setImageResource(
			if (isPlayed) R.drawable.ic_pause_circle_filled_black_24dp
			else R.drawable.ic_play_circle_filled_black_24dp
		)
	} catch (e: Exception) {
		e.printStackTrace()
	}
}

@BindingAdapter("app:playedVisibility")
fun playedVisibility(view: View, state: LiveData<Boolean>?) {
	try {
		// The view is hidden while playing; a null state or value leaves it visible.
		if (state?.value == true) view.visibility = View.GONE
		else view.visibility = View.VISIBLE
	} catch (e: Exception) {
		e.printStackTrace()
	}
}


@BindingAdapter("app:downloadsState")
fun enableDisableDownloadTracksButtons(view: View, downloadsState: LiveData<Boolean?>) {
	// A null value counts as not loading, so the button stays enabled with the accent tint.
	val isLoadingNow = downloadsState.value == true
	if (isLoadingNow) {
		view.isEnabled = false
		ViewCompat.setBackgroundTintList(view, ContextCompat.getColorStateList(view.context, R.color.disable_button_color))
	} else {
		view.isEnabled = true
		ViewCompat.setBackgroundTintList(view, ContextCompat.getColorStateList(view.context, R.color.accent_app_color))
	}

}

@BindingAdapter("app:onLongClick")
fun setOnLongClickListener(view: View, listener: (() -> Unit)) {
	view.setOnLongClickListener {
		listener.invoke()
		// Returning true marks the long click as consumed, so no regular click follows it.
		true
	}
}

@BindingAdapter("app:downloadSizeText")
fun downloadSizeText(view: AppCompatButton, size: Float) {
	// For example, 2048.7f is cut to 2048L by toLong and added after the download label with a
	// space; zero or negative sizes show the label alone.
	if (size > 0) {
		view.text = view.context.getString(R.string.download) +
			" " + ByteUtils.bytesIntoHumanReadable(size.toLong())
	} else {
		view.text = view.context.getString(R.string.download)
	}
}

@BindingAdapter("app:bookRateCount")
fun setBookRateCount(tv: TextView, rate: Int) {
}
